/*
 * Holds the state of one accepted live chat: the CountDownTimer and AdvisorLivechatDialog in use,
 * flags for cancel, start and dialog display, second counts, advisor fields and rate strings.
 * There are no serialization annotations and no logic, because every member is a plain field with
 * a getter and setter. Which values get set, and when, is decided by callers. Booleans read false
 * and longs read 0 until set.
 */
package com.priretia.mytarotadvisornet.Object;

import android.os.CountDownTimer;

import com.priretia.mytarotadvisornet.utils.alertdialogs.AdvisorLivechatDialog;

public class ChatAcceptedObject {
    /**
     * The timer is only stored here; this object never starts or cancels it.
     */
    private CountDownTimer countDownTimer;

    public CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    public void setCountDownTimer(CountDownTimer countDownTimer) {
        this.countDownTimer = countDownTimer;
    }

    public AdvisorLivechatDialog getAdvisorLivechatDialog() {
        return advisorLivechatDialog;
    }

    public void setAdvisorLivechatDialog(AdvisorLivechatDialog advisorLivechatDialog) {
        this.advisorLivechatDialog = advisorLivechatDialog;
    }

    private AdvisorLivechatDialog advisorLivechatDialog;
    /**
     * cancel_request starts false and changes only through setCancel_request.
     */
    private boolean cancel_request;


    public boolean isCancel_request() {
        return cancel_request;
    }

    public void setCancel_request(boolean cancel_request) {
        this.cancel_request = cancel_request;
    }

    /**
     * The per-chat free_seconds and paid_seconds sit beside total_free_seconds and
     * total_paid_seconds. Nothing here ties the pairs together or keeps one count within the
     * other.
     */
    public long getPaid_seconds() {
        return paid_seconds;
    }

    public void setPaid_seconds(long paid_seconds) {
        this.paid_seconds = paid_seconds;
    }

    public long getFree_seconds() {
        return free_seconds;
    }

    public void setFree_seconds(long free_seconds) {
        this.free_seconds = free_seconds;
    }

    private long free_seconds;
    private long paid_seconds;
    private boolean chatstart;

    public boolean isChatstart() {
        return chatstart;
    }

    public void setChatstart(boolean chatstart) {
        this.chatstart = chatstart;
    }

    public long getTotal_paid_seconds() {
        return total_paid_seconds;
    }

    public void setTotal_paid_seconds(long total_paid_seconds) {
        this.total_paid_seconds = total_paid_seconds;
    }

    public long getTotal_free_seconds() {
        return total_free_seconds;
    }

    public void setTotal_free_seconds(long total_free_seconds) {
        this.total_free_seconds = total_free_seconds;
    }

    private long total_paid_seconds;
    private long total_free_seconds;

    public long getAdvisor_id() {
        return advisor_id;
    }

    public void setAdvisor_id(long advisor_id) {
        this.advisor_id = advisor_id;
    }

    private long advisor_id;

    /**
     * These advisor fields are stored as long like advisor_id, and each getter returns 0 until its
     * setter is called.
     */
    public long getAdvisorsName() {
        return advisorsName;
    }

    public void setAdvisorsName(long advisorsName) {
        this.advisorsName = advisorsName;
    }

    private long advisorsName;
    private long advisor_description;
    private long advisor_instruction;
    /**
     * freeseconds is a separate field from free_seconds, so setting one leaves the other
     * unchanged.
     */
    private long freeseconds;
    private long advisor_picture;

    public long getAdvisor_description() {
        return advisor_description;
    }

    public void setAdvisor_description(long advisor_description) {
        this.advisor_description = advisor_description;
    }

    public long getAdvisor_instruction() {
        return advisor_instruction;
    }

    public void setAdvisor_instruction(long advisor_instruction) {
        this.advisor_instruction = advisor_instruction;
    }

    public long getFreeseconds() {
        return freeseconds;
    }

    public void setFreeseconds(long freeseconds) {
        this.freeseconds = freeseconds;
    }

    public long getAdvisor_picture() {
        return advisor_picture;
    }

    public void setAdvisor_picture(long advisor_picture) {
        this.advisor_picture = advisor_picture;
    }

    /**
     * The two rates are independent strings, so changing live_rate does not touch
     * original_liverate unless a caller sets both.
     */
    private String live_rate;
    private String original_liverate;

    public String getLive_rate() {
        return live_rate;
    }

    public void setLive_rate(String live_rate) {
        this.live_rate = live_rate;
    }

    public String getOriginal_liverate() {
        return original_liverate;
    }

    public void setOriginal_liverate(String original_liverate) {
        this.original_liverate = original_liverate;
    }

    /**
     * showdialog reads false until setShowdialog(true) is called.
     */
    private boolean showdialog;

    public boolean isShowdialog() {
        return showdialog;
    }

    public void setShowdialog(boolean showdialog) {
        this.showdialog = showdialog;
    }
}
