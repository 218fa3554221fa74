/*
 * Binds a list of advisors to list rows and sends taps on a row to the messaging, detail, video or
 * live-chat screens. getView inflates or reuses a row and shows the featured layout for position 0
 * and the plain layout for every other position. It fills in text, ratings, pictures and status
 * badges, and picks the rate display from whichever promotion singleton is set. A live-chat tap
 * stores the row's holder in liveHolder and asks Presenter for the advisor's current data; the
 * reply comes back through getResponse into parseAdvisor, which updates that row's rate and then
 * opens a busy dialog or passes the advisor to the home item callback. filter() narrows the
 * displayed list by user name, searching the snapshot kept by the constructor and setList.
 */
package com.priretia.mytarotadvisornet.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.appevents.AppEventsLogger;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.priretia.mytarotadvisornet.GetCredits.IPresenter;
import com.priretia.mytarotadvisornet.Object.AdvisorInfo;
import com.priretia.mytarotadvisornet.Object.PromoCodeReponse;
import com.priretia.mytarotadvisornet.Object.Promotion;
import com.priretia.mytarotadvisornet.R;
import com.priretia.mytarotadvisornet.helper.Logs;
import com.priretia.mytarotadvisornet.helper.MlRoundedImageView;
import com.priretia.mytarotadvisornet.helper.Presenter;
import com.priretia.mytarotadvisornet.helper.UserSession;
import com.priretia.mytarotadvisornet.ui.VideoPlayerActivityTarot;
import com.priretia.mytarotadvisornet.ui.homescreen.IHomeItem;
import com.priretia.mytarotadvisornet.ui.placeorder.ClientSendMessage;
import com.priretia.mytarotadvisornet.ui.profile.AdvisorDetailActivity;
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents;
import com.priretia.mytarotadvisornet.utils.Constants;
import com.priretia.mytarotadvisornet.utils.CustomProgressHome;
import com.priretia.mytarotadvisornet.utils.GetPromotions;
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton;
import com.priretia.mytarotadvisornet.utils.Singletons.PromotionSingleton;
import com.priretia.mytarotadvisornet.utils.Util;
import com.priretia.mytarotadvisornet.utils.Utilities;
import com.priretia.mytarotadvisornet.utils.alertdialogs.AdvisorBusychatDialog;
import com.priretia.mytarotadvisornet.utils.alertdialogs.AdvisorLivechatDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

/**
 * Implements IPresenter so the network reply for a live-chat tap comes back to getResponse on this
 * same adapter instance, which keeps the tapped row in liveHolder.
 */
public class AllAdvisorsAdapter extends BaseAdapter implements IPresenter {

    private Context context;
    private ViewHolder holder;
    /**
     * Holder of the row whose live button was tapped most recently. parseAdvisor writes the
     * fetched rate into it, so it has to be set before the Presenter reply arrives; liveListener
     * sets it before calling FetchAdvisor.
     */
    private ViewHolder liveHolder;
    private Activity activity;
    /**
     * The list that getCount, getItem and getView read by index. filter() empties and refills this
     * object in place, so it changes under any position a listener captured earlier.
     */
    private ArrayList<AdvisorInfo> advisorArrayList;
    private int position_ = 0;
    private String advisorsName1;
    private String advisor_id;
    private AdvisorLivechatDialog advisorLivechatDialog;
    private AdvisorBusychatDialog advisorBusychatDialog;
    private String advisor_description;
    private String advisor_instruction;
    private String advisor_picture;
    private String ratings;
    public static boolean cancel_payload;
    public static Dialog alertDialog;
    /**
     * Advisor parsed from the most recent live-chat lookup; each reply replaces it.
     */
    AdvisorInfo userInfo = null;
    private String live_rate;
    /**
     * Written by the detail listener just before it is put in the intent, so it holds the rate of
     * the advisor tapped last.
     */
    private String original_liverate;
    private boolean getlatestrate = true;
    private boolean showdialog = false;
    public GetPromotions getPromotions;
    private Promotion promotion;
    private PromoCodeReponse promoCodeReponse;
    private long paid_seconds;
    private long free_seconds;
    /**
     * Read in setadvisorstatus on every bind to choose the consult button's text and background
     * for a new user.
     */
    UserSession userSession;
    private CountDownTimer countDownTimer;
    private IHomeItem iHomeItem;

    /**
     * Stores the caller's list by reference, along with the two dialogs, the promotions and the
     * home item callback that later receives an advisor who is live. The busy dialog passed in
     * here is replaced by a new one each time setOrderStatus runs.
     */
    public AllAdvisorsAdapter(Context context, Activity activity, ArrayList<AdvisorInfo> advisorArrayList,
                              AdvisorLivechatDialog advisorLivechatDialog,
                              AdvisorBusychatDialog advisorBusychatDialog,
                              Promotion promotion,
                              PromoCodeReponse promoCodeReponse,
                              IHomeItem iHomeItem){

        this.context = context;
        this.activity = activity;
        this.advisorArrayList = advisorArrayList;
        this.advisorLivechatDialog = advisorLivechatDialog;
        this.advisorBusychatDialog = advisorBusychatDialog;
        this.promotion = promotion;
        this.promoCodeReponse = promoCodeReponse;
        // Snapshot taken at construction and again in setList, and used as the source for filter().
        // advisorArrayList is the same list object the caller passed in, and filter() clears and
        // refills that object.
        arraylist = new ArrayList<AdvisorInfo>();
        arraylist.addAll(advisorArrayList);
        this.iHomeItem = iHomeItem;
        // Built once from the same context and reused for every row, so all rows read the same
        // session values.
        userSession = new UserSession(this.context);
    }

    /**
     * The count follows the current contents of advisorArrayList, so after filter() it is the
     * number of matches and not the full list size.
     */
    @Override
    public int getCount() {
        return advisorArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return advisorArrayList.get(position);
    }

    /**
     * Ids are plain positions, so they do not identify an advisor across filter() or setList
     * calls.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each call rebinds every field it manages on the row, because a recycled view still carries
     * the previous advisor's text, visibility, backgrounds and listeners. A field left unset on
     * some path keeps whatever the earlier advisor in that view left there.
     */
    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row inflates the layout once and caches its child views in a ViewHolder stored as
        // the view's tag. A recycled row only reads that tag back, which avoids repeating the
        // findViewById lookups.
        if (convertView == null) {
            LayoutInflater inflater =(LayoutInflater) context .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.alladvisors_view_item, null);
            // holder is a field, not a local. After getView returns it points at the row bound
            // most recently.
            holder = new ViewHolder();
            holder.textview_name = (TextView) convertView.findViewById(R.id.textview_name);
            holder.textview_shortdescription = (TextView) convertView.findViewById(R.id.textview_shortdescription);
            holder.textview_description = (TextView) convertView.findViewById(R.id.textview_description);
            holder.advisor_liverate_txtview = (TextView) convertView.findViewById(R.id.tvRate);
            holder.btn_txt = (Button) convertView.findViewById(R.id.btn_txt);
            holder.btn_live = (Button) convertView.findViewById(R.id.btn_live);
            holder.simpleRatingBar =(SimpleRatingBar)convertView.findViewById(R.id.ap_ratingbar);
            holder.mlRoundedImageView = (MlRoundedImageView) convertView.findViewById(R.id.imageview_displaypic);
            holder.textview_featuredname = (TextView) convertView.findViewById(R.id.textview_featuredname);
            holder.textview_featuredshortdescription = (TextView) convertView.findViewById(R.id.textview_featuredshortdescription);
            holder.availablity_txtview_featured = (TextView) convertView.findViewById(R.id.availablity_txtview);
            holder.textview_description_featured = (TextView) convertView.findViewById(R.id.textview_description_featured);
            // The two containers for the plain and featured layouts share one row; the bind below
            // shows one and sets the other to GONE.
            holder.advisor_view = (View) convertView.findViewById(R.id.simpleadvisor_view);
            holder.featuredadvisor_view = (View) convertView.findViewById(R.id.featuredadvisor_view);
            holder.mlRoundedImageView_imageview_featuredisplaypic = (MlRoundedImageView)convertView.findViewById(R.id.imageview_featuredisplaypic);
            holder.video_imageview = (ImageView) convertView.findViewById(R.id.video_imageview);
            holder.play_video = (ImageView) convertView.findViewById(R.id.play_btn);
            holder.ap_ratingbar_featured =(SimpleRatingBar)convertView.findViewById(R.id.ap_ratingbar_featured);
            holder.availablity_txtview = (TextView) convertView.findViewById(R.id.availablity_txtview_simple);
            holder.availablity_txtview_featured = (TextView) convertView.findViewById(R.id.availablity_txtview);
            holder.btn_txt_featured = (Button) convertView.findViewById(R.id.btn_txt_featured);
            holder.btn_live_featured = (Button) convertView.findViewById(R.id.btn_live_featured);
            holder.advisor_liverate_txtview_featured = (TextView) convertView.findViewById(R.id.advisor_liverate_txtview_featured);
            holder.textview_discount = (TextView) convertView.findViewById(R.id.advisor_liverate_txtview_discount);
            holder.textview_discount_featured  = (TextView) convertView.findViewById(R.id.advisor_liverate_txtview_discount_featured);
            holder.tv_locality = convertView.findViewById(R.id.tv_locality);
            holder.tv_locality_featured = convertView.findViewById(R.id.tv_locality_featured);
            holder.tvAvratingFeat = convertView.findViewById(R.id.tvAvratingFeat);
            holder.tvAvrating = convertView.findViewById(R.id.tvAvrating);
            holder.advisoreadingsfeat = convertView.findViewById(R.id.advisoreadingsfeat);
            holder.advisoreadings = convertView.findViewById(R.id.advisoreadings);
            holder.viewRate = convertView.findViewById(R.id.viewRate);
            holder.rateViewFeat = convertView.findViewById(R.id.rateViewFeat);
            holder.tvReading = convertView.findViewById(R.id.tvReading);
            holder.tvReadingfeat = convertView.findViewById(R.id.tvReadingfeat);
            holder.tvYear = convertView.findViewById(R.id.tvYear);
            holder.tvYearfeat = convertView.findViewById(R.id.tvYearfeat);

            // Badge and consult-button views for both layouts, all filled by setadvisorstatus
            // later in the bind.
            holder.tvVideoStatus = convertView.findViewById(R.id.tvVideoStatus);
            holder.tvLiveChatStatus = convertView.findViewById(R.id.tvLiveChatStatus);
            holder.tvLiveChatStatusFeat = convertView.findViewById(R.id.tvLiveChatStatusFeat);
            holder.btnConsultNow = convertView.findViewById(R.id.btnConsultNow);
            holder.btnConsultNowFeat = convertView.findViewById(R.id.btnConsultNowFeat);
            holder.tvVideoStatusFeat = convertView.findViewById(R.id.tvVideoStatusFeat);
            holder.tvNewFeat = convertView.findViewById(R.id.tvNewFeat);
            holder.tvNew = convertView.findViewById(R.id.tvNew);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The font is loaded from the asset file for these twelve text views on every bind. The
        // file name must match an asset or createFromAsset throws.
        holder.textview_name.setTypeface(Typeface.createFromAsset(context.getAssets(), "WorkSans-Medium.otf"), Typeface.NORMAL);
        holder.textview_shortdescription.setTypeface(Typeface.createFromAsset(context.getAssets(), "WorkSans-Medium.otf"), Typeface.NORMAL);
        holder.textview_description.setTypeface(Typeface.createFromAsset(context.getAssets(), "WorkSans-Medium.otf"), Typeface.NORMAL);
        holder.advisor_liverate_txtview.setTypeface(Typeface.createFromAsset(context.getAssets(), "WorkSans-Medium.otf"), Typeface.NORMAL);
        holder.textview_featuredname.setTypeface(Typeface.createFromAsset(context.getAssets(), "WorkSans-Medium.otf"), Typeface.NORMAL);
        holder.textview_featuredshortdescription.setTypeface(Typeface.createFromAsset(context.getAssets(), "WorkSans-Medium.otf"), Typeface.NORMAL);
        holder.availablity_txtview_featured.setTypeface(Typeface.createFromAsset(context.getAssets(), "WorkSans-Medium.otf"), Typeface.NORMAL);
        holder.textview_description_featured.setTypeface(Typeface.createFromAsset(context.getAssets(), "WorkSans-Medium.otf"), Typeface.NORMAL);
        holder.availablity_txtview.setTypeface(Typeface.createFromAsset(context.getAssets(), "WorkSans-Medium.otf"), Typeface.NORMAL);
        holder.advisor_liverate_txtview_featured.setTypeface(Typeface.createFromAsset(context.getAssets(), "WorkSans-Medium.otf"), Typeface.NORMAL);
        holder.textview_discount.setTypeface(Typeface.createFromAsset(context.getAssets(), "WorkSans-Medium.otf"), Typeface.NORMAL);
        holder.textview_discount_featured.setTypeface(Typeface.createFromAsset(context.getAssets(), "WorkSans-Medium.otf"), Typeface.NORMAL);

        // The layout is chosen by position, not by any flag on the advisor. After filter(),
        // whichever advisor ends up first is shown as featured, and its video thumbnail and
        // featured text appear only there.
        if(position == 0) {
            holder.advisor_view.setVisibility(View.GONE);
            holder.featuredadvisor_view.setVisibility(View.VISIBLE);
            holder.textview_featuredname.setText(advisorArrayList.get(position).getUsername());
            // The descriptions are unescaped and then parsed as HTML, so markup in the text is
            // rendered rather than shown as tags.
            holder.textview_featuredshortdescription.setText(Html.fromHtml(new Utilities(context).unescapeJavaString(advisorArrayList.get(position).getShortDescription())));
            holder.textview_description_featured.setText(Html.fromHtml(new Utilities(context).unescapeJavaString(advisorArrayList.get(position).getfeatured_text())));
            // getRatings has to parse as a number. Float.parseFloat throws on null or non-numeric
            // text, and nothing in getView catches that.
            holder.ap_ratingbar_featured.setRating(Float.parseFloat(advisorArrayList.get(position).getRatings()));

            // Picasso is called only with a non-empty URL. With no URL the picture is cleared, and
            // the video thumbnail keeps the drawable it already had.
            if(advisorArrayList.get(position).getDisplayPicture() != null && !advisorArrayList.get(position).getDisplayPicture().isEmpty()) {
                Picasso.get()
                        .load(advisorArrayList.get(position).getDisplayPicture())
                        .into(holder.mlRoundedImageView_imageview_featuredisplaypic);
            } else {
                Picasso.get().cancelRequest(holder.mlRoundedImageView_imageview_featuredisplaypic);
                holder.mlRoundedImageView_imageview_featuredisplaypic.setImageDrawable(null);
            }

            // Only the featured layout has a video thumbnail.
            if(advisorArrayList.get(position).getVideoThumb() != null && !advisorArrayList.get(position).getVideoThumb().isEmpty()) {
                Picasso.get()
                        .load(advisorArrayList.get(position).getVideoThumb())
                        .into(holder.video_imageview);
            }

            holder.tvYearfeat.setText(advisorArrayList.get(position).getYear_joined());
            holder.tvReadingfeat.setText(advisorArrayList.get(position).getTotal_orders());


        }else {
            holder.advisor_view.setVisibility(View.VISIBLE);
            holder.featuredadvisor_view.setVisibility(View.GONE);
            holder.textview_name.setText(advisorArrayList.get(position).getUsername());
            holder.textview_shortdescription.setText(Html.fromHtml(new Utilities(context).unescapeJavaString(advisorArrayList.get(position).getShortDescription())));
            holder.textview_description.setText(Html.fromHtml(new Utilities(context).unescapeJavaString(advisorArrayList.get(position).getfeatured_text())));
            // The plain layout uses the same rating rule as the featured one: the string has to
            // parse or the bind fails.
            holder.simpleRatingBar.setRating(Float.parseFloat(advisorArrayList.get(position).getRatings()));

            if(advisorArrayList.get(position).getDisplayPicture() != null && !advisorArrayList.get(position).getDisplayPicture().isEmpty()) {
                Picasso.get()
                       .load(advisorArrayList.get(position).getDisplayPicture())
                        .into(holder.mlRoundedImageView);
            } else {
                Picasso.get().cancelRequest(holder.mlRoundedImageView);
                holder.mlRoundedImageView.setImageDrawable(null);
            }

            holder.tvReading.setText(advisorArrayList.get(position).getTotal_orders());
            holder.tvYear.setText(advisorArrayList.get(position).getYear_joined());


        }

        // getIs_spanish must not be null. The locality tag is toggled in both layouts, but only
        // the visible layout shows it.
        if(advisorArrayList.get(position).getIs_spanish().equals("1")){
            holder.tv_locality.setVisibility(View.VISIBLE);
            holder.tv_locality_featured.setVisibility(View.VISIBLE);
        }else{
            holder.tv_locality.setVisibility(View.GONE);
            holder.tv_locality_featured.setVisibility(View.GONE);
        }

        // Locale.ENGLISH keeps a dot as the decimal mark whatever the device locale. For example,
        // "4.75" becomes "4.8" and "5" becomes "5.0". The same text goes into both layouts.
        String formatted_rates = String.format(Locale.ENGLISH,"%.1f", Double.parseDouble(advisorArrayList.get(position).getRatings()));
        holder.tvAvratingFeat.setText(formatted_rates);
        holder.tvAvrating.setText(formatted_rates);
        // Enables or disables the live and text buttons and sets the availability label from the
        // advisor's three status strings.
        setStatus(holder,position);
        // Promotions
        if(PromoCodeDiscountSingleton.getInstance().getPromotion() != null){
            if(PromoCodeDiscountSingleton.getInstance().getPromotion().getType().equals("live")||
                    PromoCodeDiscountSingleton.getInstance().getPromotion().getType().equals("both")){
                if(!PromoCodeDiscountSingleton.getInstance().getPromotion().getDiscountPercentage().equals("0")){
                    // The discounted figure comes from Util.getCalculatedLiveRate. The original
                    // rate stays in the rate view with the cross_line background, the new rate
                    // goes into the discount view, and the same pair is written to both layouts.
                    String new_rate = Util.getCalculatedLiveRate(advisorArrayList.get(position).getLive_rate());
                    holder.textview_discount.setVisibility(View.VISIBLE);
                    holder.textview_discount_featured.setVisibility(View.VISIBLE);
                    holder.advisor_liverate_txtview.setText(advisorArrayList.get(position).getLive_rate()+" Cr/Min");
                    holder.advisor_liverate_txtview.setBackgroundResource(R.drawable.cross_line);
                    holder.textview_discount.setText(new_rate +" Cr/Min");

                    holder.advisor_liverate_txtview_featured.setVisibility(View.VISIBLE);
                    holder.advisor_liverate_txtview_featured.setText(advisorArrayList.get(position).getLive_rate()+" Cr/Min");
                    holder.advisor_liverate_txtview_featured.setBackgroundResource(R.drawable.cross_line);
                    holder.textview_discount_featured.setText(new_rate+" Cr/Min");
                }else{
                    holder.textview_discount.setVisibility(View.GONE);
                    holder.textview_discount_featured.setVisibility(View.GONE);
                    // live_rate is one field shared by all rows, and only the no-discount branches
                    // overwrite it. The detail listener reads the tapped advisor's rate instead, so
                    // the field holds whatever the last such bind stored.
                    live_rate = advisorArrayList.get(position).getLive_rate();
                    holder.advisor_liverate_txtview.setText(advisorArrayList.get(position).getLive_rate()+" Cr/Min");
                    holder.advisor_liverate_txtview_featured.setText(advisorArrayList.get(position).getLive_rate()+" Cr/Min");
                }
            }else{
                holder.textview_discount.setVisibility(View.GONE);
                holder.textview_discount_featured.setVisibility(View.GONE);
                live_rate = advisorArrayList.get(position).getLive_rate();
                holder.advisor_liverate_txtview.setText(advisorArrayList.get(position).getLive_rate()+" Cr/Min");
                holder.advisor_liverate_txtview_featured.setText(advisorArrayList.get(position).getLive_rate()+" Cr/Min");
            }

        }else{

            // This is the same decision made from the general promotion, which is read with
            // getDiscount instead of getDiscountPercentage.
            if(PromotionSingleton.getInstance().getPromotion() != null){
                if(PromotionSingleton.getInstance().getPromotion().getType().equals("live")||
                        PromotionSingleton.getInstance().getPromotion().getType().equals("both")){
                    if(!PromotionSingleton.getInstance().getPromotion().getDiscount().equals("0")){
                        // This is the same display as the promo-code branch: the original rate
                        // with the cross_line background next to the calculated rate.
                        String new_rate = Util.getCalculatedLiveRate(advisorArrayList.get(position).getLive_rate());
                        holder.textview_discount.setVisibility(View.VISIBLE);
                        holder.textview_discount_featured.setVisibility(View.VISIBLE);
                        holder.advisor_liverate_txtview.setText(advisorArrayList.get(position).getLive_rate()+" Cr/Min");
                        holder.advisor_liverate_txtview.setBackgroundResource(R.drawable.cross_line);
                        holder.textview_discount.setText(new_rate +" Cr/Min");

                        holder.advisor_liverate_txtview_featured.setVisibility(View.VISIBLE);
                        holder.advisor_liverate_txtview_featured.setText(advisorArrayList.get(position).getLive_rate()+" Cr/Min");
                        holder.advisor_liverate_txtview_featured.setBackgroundResource(R.drawable.cross_line);
                        holder.textview_discount_featured.setText(new_rate+" Cr/Min");
                    }else{
                        holder.textview_discount.setVisibility(View.GONE);
                        holder.textview_discount_featured.setVisibility(View.GONE);
                        live_rate = advisorArrayList.get(position).getLive_rate();
                        holder.advisor_liverate_txtview.setText(advisorArrayList.get(position).getLive_rate()+" Cr/Min");
                        holder.advisor_liverate_txtview_featured.setText(advisorArrayList.get(position).getLive_rate()+" Cr/Min");
                    }
                }else{
                    holder.textview_discount.setVisibility(View.GONE);
                    holder.textview_discount_featured.setVisibility(View.GONE);
                    live_rate = advisorArrayList.get(position).getLive_rate();
                    holder.advisor_liverate_txtview.setText(advisorArrayList.get(position).getLive_rate()+" Cr/Min");
                    holder.advisor_liverate_txtview_featured.setText(advisorArrayList.get(position).getLive_rate()+" Cr/Min");
                }
            }else{
                holder.textview_discount.setVisibility(View.GONE);
                holder.textview_discount_featured.setVisibility(View.GONE);
                live_rate = advisorArrayList.get(position).getLive_rate();
                holder.advisor_liverate_txtview.setText(advisorArrayList.get(position).getLive_rate()+" Cr/Min");
                holder.advisor_liverate_txtview_featured.setText(advisorArrayList.get(position).getLive_rate()+" Cr/Min");
            }
        }

        // Logs a CleverTap action with the advisor's name, then opens the video player with the
        // intro video as the "advisor_video" extra. The index is captured when the row is bound,
        // so the tap reads whatever advisor sits at that index at tap time.
        holder.play_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> metadata = new HashMap<>();
                metadata.put("Name","Play Video");
                metadata.put("Advisor Name", advisorArrayList.get(position).getUsername());
                Util.getInstance().cleverTap_Events_with_metadata(activity, CtEvents.Action, metadata);

                Intent intent = new Intent(context, VideoPlayerActivityTarot.class);
                intent.putExtra("advisor_video" ,advisorArrayList.get(position).getIntroVideo());

                context.startActivity(intent);
            }
        });

        // rowHolder pins this row's holder, because by the time the button is tapped the holder
        // field will point at whichever row was bound last.
        final ViewHolder rowHolder = holder;
        // The live and featured live buttons share this listener. The lookup it starts finishes
        // asynchronously in parseAdvisor, which writes to liveHolder.
        View.OnClickListener liveListener = v -> {
            liveHolder = rowHolder;
            FetchAdvisor(position);
        };

        View.OnClickListener txtListener = v -> {
            appboyeventsforTextMsg("Txt_Msg_Step_2");
            appboyeventsforTextMsg("Txt_Msg_Step_2"+advisorArrayList.get(position).getUsername());

            Intent intent = new Intent(context, ClientSendMessage.class);
            intent.putExtra("advisor_id", advisorArrayList.get(position).getId());
            intent.putExtra("advisor_name", advisorArrayList.get(position).getUsername());
            intent.putExtra("advisor_description", advisorArrayList.get(position).getShortDescription());
            intent.putExtra("advisor_instruction", advisorArrayList.get(position).getInstructions());
            intent.putExtra("advisor_picture", advisorArrayList.get(position).getDisplayPicture());
            intent.putExtra("advisor_ratings", advisorArrayList.get(position).getRatings());
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.enter_anim, 0);
        };

        holder.btn_live.setOnClickListener(liveListener);
        holder.btn_live_featured.setOnClickListener(liveListener);
        holder.btn_txt_featured.setOnClickListener(txtListener);
        holder.btn_txt.setOnClickListener(txtListener);

        // Opens the message screen only when the advisor's status is "1". For any other status a
        // tap does nothing here. setStatus also disables the text buttons in most of those cases.
        View.OnClickListener onClickListener = v -> {
            if(advisorArrayList.get(position).getStatus().equals("1")) {
                appboyeventsforTextMsg("Order_Reading_Step_1");
                appboyeventsforTextMsg("Order_Reading_Step_1_"+advisorArrayList.get(position).getUsername());

                HashMap<String, String> advisorInfo = new HashMap<>();
                advisorInfo.put("advisor-name",advisorArrayList.get(position).getUsername());

                Intent intent = new Intent(context, ClientSendMessage.class);
                intent.putExtra("advisor_id", advisorArrayList.get(position).getId());
                intent.putExtra("advisor_name", advisorArrayList.get(position).getUsername());
                intent.putExtra("textview_busy", advisorArrayList.get(position).getUsername());
                intent.putExtra("advisor_description", advisorArrayList.get(position).getShortDescription());
                intent.putExtra("advisor_instruction", advisorArrayList.get(position).getInstructions());
                intent.putExtra("advisor_picture", advisorArrayList.get(position).getDisplayPicture());
                intent.putExtra("advisor_ratings", advisorArrayList.get(position).getRatings());
                context.startActivity(intent);
                activity.overridePendingTransition(R.anim.enter_anim, 0);
            }

        };

        // Both text buttons in the row get this status-checked listener.
        holder.btn_txt.setOnClickListener(onClickListener);
        holder.btn_txt_featured.setOnClickListener(onClickListener);
        // original_rate and live_rate are both read from the tapped advisor.
        View.OnClickListener listener = v -> {
            original_liverate = advisorArrayList.get(position).getLive_rate();
            // FLAG_ACTIVITY_NEW_TASK lets this start from context even when it is not an Activity.
            // The live status goes in as "showDialog", and the enter animation is applied through
            // activity.
            Intent intent = new Intent(context, AdvisorDetailActivity.class);
            intent.putExtra("advisor_id", advisorArrayList.get(position).getId());
            intent.putExtra("textview_busy", advisorArrayList.get(position).getUsername());
            intent.putExtra("advisor_status", advisorArrayList.get(position).getStatus());
            intent.putExtra("advisor_instruction", advisorArrayList.get(position).getInstructions());
            intent.putExtra("advisor_description", advisorArrayList.get(position).getShortDescription());
            intent.putExtra("advisor_picture", advisorArrayList.get(position).getDisplayPicture());
            intent.putExtra("showDialog", advisorArrayList.get(position).getLive_status());
            intent.putExtra("live_rate",advisorArrayList.get(position).getLive_rate());
            intent.putExtra("original_rate",original_liverate);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            activity.overridePendingTransition(R.anim.enter_anim, 0);

        };
        // The same detail listener is attached to the informational views and both consult buttons
        // in both layouts, so a tap almost anywhere on the row opens the detail screen.
        holder.textview_description.setOnClickListener(listener);
        holder.mlRoundedImageView.setOnClickListener(listener);
        holder.advisor_liverate_txtview.setOnClickListener(listener);
        holder.textview_description.setOnClickListener(listener);
        holder.availablity_txtview.setOnClickListener(listener);
        holder.video_imageview.setOnClickListener(listener);
        holder.mlRoundedImageView_imageview_featuredisplaypic.setOnClickListener(listener);
        holder.textview_description_featured.setOnClickListener(listener);
        holder.textview_featuredshortdescription.setOnClickListener(listener);
        holder.advisoreadingsfeat.setOnClickListener(listener);
        holder.advisoreadings.setOnClickListener(listener);
        holder.btnConsultNowFeat.setOnClickListener(listener);
        holder.btnConsultNow.setOnClickListener(listener);



        // These touch listeners return true and so consume every event. The rating bars show the
        // score but cannot be changed by touch.
        holder.ap_ratingbar_featured.setOnTouchListener((v, event) -> true);
        holder.simpleRatingBar.setOnTouchListener((v, event) -> true);

        // Rows whose user name is "viewall" skip this call. Failures inside setadvisorstatus, such
        // as a null status string, are logged here instead of being thrown out of getView.
        if(!advisorArrayList.get(position).getUsername().equals("viewall")) {
            try {

                setadvisorstatus(holder, advisorArrayList.get(position).getLive_status(), advisorArrayList.get(position).getStatus(),advisorArrayList.get(position).getRush_status());

            } catch (Exception e) {
                Logs.e("Holder", "ex", e);
            }
        }

        // The description goes below the rating bar when the live status is "1" or "2", and below
        // the picture otherwise, each with a 10-pixel top margin. setMargins takes raw pixels, not
        // dp. Any exception in this block is swallowed without logging, so the new-advisor badges
        // below are still set.
        try {
            if (advisorArrayList.get(position).getLive_status().equals("1") || advisorArrayList.get(position).getLive_status().equals("2")) {

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 10, 0, 0);
                params.addRule(RelativeLayout.BELOW, R.id.ap_ratingbar);
                holder.textview_description.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.BELOW, R.id.imageview_displaypic);
                params.setMargins(0, 10, 0, 0);
                holder.textview_description.setLayoutParams(params);
            }

            setadvisorstatus(holder, advisorArrayList.get(position).getLive_status(), advisorArrayList.get(position).getStatus(),advisorArrayList.get(position).getRush_status());
        }
            catch (Exception e){
        }

        // The new-advisor badge is set in both layouts from the same value. getIs_new_advisor must
        // not be null.
        isNewAdvisor(advisorArrayList.get(position).getIs_new_advisor(),holder.tvNew);
        isNewAdvisor(advisorArrayList.get(position).getIs_new_advisor(),holder.tvNewFeat);
        return convertView;
    }


    /**
     * Shows the badge only for the exact string "1". Any other value hides it with GONE, and a
     * null status throws.
     */
    private void isNewAdvisor(String status, AppCompatTextView tvNewFeat) {
        if (status.equals("1")) {
            tvNewFeat.setVisibility(View.VISIBLE);

        } else {
            tvNewFeat.setVisibility(View.GONE);

        }
    }

    /**
     * Sets the consult buttons, the live-chat badge, the rate row and the turnaround badge from
     * three status strings. All three must be non-null because equals is called on them. Order
     * matters: the first block picks the consult style by user type, and the all-"0" check after
     * it replaces only the background with offline_bg. An offline advisor therefore shows the
     * offline background while keeping the new-user text.
     */
    public void setadvisorstatus(ViewHolder holder, String live_status,String status,String rush_status) {

        if(userSession.getIsNewUser()) {
            holder.btnConsultNow.setBackgroundResource(R.drawable.freeconsultnowbg);
            holder.btnConsultNowFeat.setBackgroundResource(R.drawable.freeconsultnowbg);
            holder.btnConsultNow.setText(context.getString(R.string.s199_reading));
            holder.btnConsultNowFeat.setText(context.getString(R.string.s199_reading));

        }else{
            holder.btnConsultNow.setBackgroundResource(R.drawable.consultnowbg);
            holder.btnConsultNowFeat.setBackgroundResource(R.drawable.consultnowbg);

            holder.btnConsultNow.setText("Consult Now");
            holder.btnConsultNowFeat.setText("Consult Now");



        }


        // Example: live "0", rush "0" and status "0" give offline_bg. If any one of them is "1",
        // the background chosen above stays.
        if(live_status.equals("0") && rush_status.equals("0") && status.equals("0")){
            holder.btnConsultNow.setBackgroundResource(R.drawable.offline_bg);
            holder.btnConsultNowFeat.setBackgroundResource(R.drawable.offline_bg);

        }

        // Live status "1" shows "Live Chat" and "2" shows "Busy", both with the rate row visible.
        // Anything else hides the badge and the rate row. The featured rate row becomes INVISIBLE
        // rather than GONE, so it keeps its space in the layout.
        if(live_status.equals("1")) {

            holder.tvLiveChatStatus.setText("Live Chat");
            holder.tvLiveChatStatus.setBackgroundResource(R.drawable.onlinechat_bg);
            holder.tvLiveChatStatus.setVisibility(View.VISIBLE);

            holder.tvLiveChatStatusFeat.setText("Live Chat");
            holder.tvLiveChatStatusFeat.setBackgroundResource(R.drawable.onlinechat_bg);
            holder.tvLiveChatStatusFeat.setVisibility(View.VISIBLE);

            holder.viewRate.setVisibility(View.VISIBLE);
            holder.rateViewFeat.setVisibility(View.VISIBLE);

        } else{
            if(live_status.equals("2")) {

                holder.tvLiveChatStatus.setText("Busy");
                holder.tvLiveChatStatus.setBackgroundResource(R.drawable.busychat_bg);
                holder.tvLiveChatStatus.setVisibility(View.VISIBLE);

                holder.tvLiveChatStatusFeat.setText("Busy");
                holder.tvLiveChatStatusFeat.setBackgroundResource(R.drawable.busychat_bg);
                holder.tvLiveChatStatusFeat.setVisibility(View.VISIBLE);
                holder.viewRate.setVisibility(View.VISIBLE);
                holder.rateViewFeat.setVisibility(View.VISIBLE);

            } else {
                    holder.tvLiveChatStatus.setVisibility(View.GONE);
                    holder.tvLiveChatStatusFeat.setVisibility(View.GONE);
                    holder.viewRate.setVisibility(View.GONE);
                    holder.rateViewFeat.setVisibility(View.INVISIBLE);
            }

        }

        // Rush status "1" takes priority over status, so the badge reads "1Hr" even when status is
        // also "1". Otherwise status "1" gives "24Hr", and any other value hides the badge:
        // INVISIBLE in the plain layout and GONE in the featured one.
        if(rush_status.equals("1")) {

            holder.tvVideoStatus.setText("1Hr");
            holder.tvVideoStatus.setBackgroundResource(R.drawable.videorushbg);
            holder.tvVideoStatus.setVisibility(View.VISIBLE);

            holder.tvVideoStatusFeat.setText("1Hr");
            holder.tvVideoStatusFeat.setBackgroundResource(R.drawable.videorushbg);
            holder.tvVideoStatusFeat.setVisibility(View.VISIBLE);

        } else {
            if(status.equals("1")) {

                holder.tvVideoStatus.setText("24Hr");
                holder.tvVideoStatus.setBackgroundResource(R.drawable.videobg);
                holder.tvVideoStatus.setVisibility(View.VISIBLE);

                holder.tvVideoStatusFeat.setText("24Hr");
                holder.tvVideoStatusFeat.setBackgroundResource(R.drawable.videobg);
                holder.tvVideoStatusFeat.setVisibility(View.VISIBLE);

            } else {

                holder.tvVideoStatus.setVisibility(View.INVISIBLE);
                holder.tvVideoStatusFeat.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Live buttons are enabled only for live status "1" or "2", and text buttons follow status
     * "1". The final block then rewrites the availability label regardless of the branches above.
     * It reads "offline" only when status, live status and rush status are all "0". Example: live
     * "0", status "0", rush "1" disables the live and plain text buttons, yet the label says
     * online.
     */
    private void setStatus(ViewHolder holder,int position) {
        if (!advisorArrayList.get(position).getLive_status().equals("1") && !advisorArrayList.get(position).getLive_status().equals("2")) {
            holder.btn_live_featured.setBackgroundResource(R.drawable.ofline_bg);
            holder.btn_live_featured.setEnabled(false);
            holder.btn_live.setBackgroundResource(R.drawable.ofline_bg);
            holder.btn_live.setEnabled(false);

            if (advisorArrayList.get(position).getStatus().equals("1")) {
                holder.availablity_txtview_featured.setText("online");
                holder.availablity_txtview_featured.setBackgroundResource(R.drawable.onlinetxt_bg);
                holder.availablity_txtview.setText("online");
                holder.availablity_txtview.setBackgroundResource(R.drawable.onlinetxt_bg);
                holder.btn_txt_featured.setBackgroundResource(R.drawable.online_bg);
                holder.btn_txt.setBackgroundResource(R.drawable.online_bg);
                holder.btn_txt.setEnabled(true);
            } else {
                holder.availablity_txtview_featured.setText("offline");
                holder.availablity_txtview_featured.setBackgroundResource(R.drawable.offlinetxt_bg);
                holder.availablity_txtview.setText("offline");
                holder.availablity_txtview.setBackgroundResource(R.drawable.offlinetxt_bg);
                holder.btn_txt_featured.setBackgroundResource(R.drawable.ofline_bg);
                holder.btn_txt.setBackgroundResource(R.drawable.ofline_bg);
                holder.btn_txt.setEnabled(false);
            }
        }
        else{
            holder.availablity_txtview_featured.setText("online");
            holder.availablity_txtview_featured.setBackgroundResource(R.drawable.onlinetxt_bg);
            holder.btn_live_featured.setBackgroundResource(R.drawable.online_bg);
            holder.btn_live_featured.setEnabled(true);

            holder.availablity_txtview.setText("online");
            holder.availablity_txtview.setBackgroundResource(R.drawable.onlinetxt_bg);
            holder.btn_live.setBackgroundResource(R.drawable.online_bg);
            holder.btn_live.setEnabled(true);

            if (advisorArrayList.get(position).getStatus().equals("1")) {
                holder.btn_txt_featured.setBackgroundResource(R.drawable.online_bg);
                holder.btn_txt.setBackgroundResource(R.drawable.online_bg);
                holder.btn_txt.setEnabled(true);
                holder.btn_txt_featured.setEnabled(true);
            } else {
                holder.btn_txt_featured.setBackgroundResource(R.drawable.ofline_bg);
                holder.btn_txt.setBackgroundResource(R.drawable.ofline_bg);
                holder.btn_txt.setEnabled(false);
                holder.btn_txt_featured.setEnabled(false);
            }
        }

        // This final check overrides the labels set in both branches above, so the rush status
        // alone can turn a row online.
        if (advisorArrayList.get(position).getStatus().equals("0") && advisorArrayList.get(position).getLive_status().equals("0") && advisorArrayList.get(position).getRush_status().equals("0")) {
            holder.availablity_txtview_featured.setText("offline");
            holder.availablity_txtview_featured.setBackgroundResource(R.drawable.offlinetxt_bg);
            holder.availablity_txtview.setText("offline");
            holder.availablity_txtview.setBackgroundResource(R.drawable.offlinetxt_bg);
        } else {
            holder.availablity_txtview_featured.setText("online");
            holder.availablity_txtview_featured.setBackgroundResource(R.drawable.onlinetxt_bg);
            holder.availablity_txtview.setText("online");
            holder.availablity_txtview.setBackgroundResource(R.drawable.onlinetxt_bg);
        }
    }

    /**
     * Unfiltered snapshot that filter() searches. It is a separate list object from
     * advisorArrayList, so clearing the displayed list leaves it intact.
     */
    private ArrayList<AdvisorInfo> arraylist;

    /**
     * Replaces the displayed list and the snapshot used by filter(), so a later filter searches
     * these advisors.
     */
    public void setList(ArrayList<AdvisorInfo> beans) {
        // beans itself becomes the displayed list, so later filter() calls clear and refill the
        // caller's list object, while the snapshot is a copy.
        this.advisorArrayList = beans;
        arraylist = new ArrayList<AdvisorInfo>(beans);
        AllAdvisorsAdapter.this.notifyDataSetChanged();
    }



    /**
     * Rebuilds the displayed list in place from the snapshot. An empty query restores every
     * advisor. Otherwise it keeps those whose lower-cased user name contains the lower-cased
     * query, in snapshot order. Example: "star" keeps "StarGuide" and "Morningstar" but drops
     * "Moon". charText must not be null, and toLowerCase uses the default locale.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase();
        advisorArrayList.clear();
        if (charText.length() == 0) {
            advisorArrayList.addAll(arraylist);
        } else {
            for (AdvisorInfo wp : arraylist) {
                if (wp.getUsername().toLowerCase().contains(charText)) {
                    advisorArrayList.add(wp); 
                }
            }
        }
        AllAdvisorsAdapter.this.notifyDataSetChanged();
    }

    /**
     * Stores the tapped advisor's name and id in fields, sends the step-1 analytics events and
     * starts the lookup. The lookup's result arrives later in getResponse, not on return from this
     * method.
     */
    private void FetchAdvisor(int position) {
        Util.sendevents(context,"Chat_Live_Step_1");
        advisorsName1 = advisorArrayList.get(position).getUsername();
        advisor_id = advisorArrayList.get(position).getId();
        getAdvisorWithoutReviews(advisor_id);
        Util.sendevents(context,"Chat_Live_Step_1_"+advisorsName1);

        HashMap<String, String> advisorInfo = new HashMap<>();
        advisorInfo.put("advisor-name",advisorArrayList.get(position).getUsername());

    }

    /**
     * Shows the progress indicator, then asks a new Presenter to fetch the advisor by id with the
     * tag "GETADVISORWITHOUTREVIEWS". getResponse matches the same tag to send the reply on to
     * parseAdvisor.
     */
    private void getAdvisorWithoutReviews(String advisor_id) {
        Util.showProgress(activity, true,"");
        new Presenter(activity, context, AllAdvisorsAdapter.this).getAdvisor(Constants.GETADVISORWITHOUTREVIEWS,"GETADVISORWITHOUTREVIEWS", advisor_id,"");

    }

    /**
     * Live status "2" with status "1" opens the busy dialog, and "2" with any other status shows a
     * busy popup. Live status "1" passes the freshly fetched advisor to iHomeItem.getAdvisor. Any
     * other live status does nothing.
     */
    private void checkForAdvisorStatus(AdvisorInfo bean){
        if(bean.getlive_status().equals("2")) {
            if (bean.getStatus().equals("1")) {
                setOrderStatus(bean);
            } else {

                Util.setpopup(activity, "Sorry the Advisor is currently Busy.");

            }
        }else if(bean.getlive_status().equals("1")) {

            iHomeItem.getAdvisor(bean);
        }
    }

    /**
     * A new dialog is built around the fetched advisor on each call, replacing any earlier
     * instance in the field.
     */
    private void setOrderStatus(AdvisorInfo advisorInfo){
        advisorBusychatDialog=null;
        advisorBusychatDialog = new AdvisorBusychatDialog(activity,advisorInfo);
        advisorBusychatDialog.showDialog();
    }



    /**
     * Progress is hidden before parsing, so a JSONException from Util.getadvisor does not leave it
     * showing. The fetched rate is written into the row whose live button was tapped.
     */
    private void parseAdvisor(String response) throws JSONException {
        Util.showProgress(activity,false,"");
        userInfo = Util.getadvisor(response);
        // The fetched rate replaces the rate shown in both layouts of the tapped row, so that row
        // shows the latest rate before the status check decides what opens next.
        liveHolder.advisor_liverate_txtview.setText(userInfo.getLive_rate()+" Cr/Min");
        liveHolder.advisor_liverate_txtview_featured.setText(userInfo.getLive_rate()+" Cr/Min");
        // The CustomProgressHome indicator is hidden as well, separately from the Util progress
        // above.
        CustomProgressHome.hideProgress();
        checkForAdvisorStatus(userInfo);

    }

    /**
     * Sends one event under the given name through Util.sendAppflyerevents, with a map holding the
     * name as both key and value, and logs the same name to the Facebook AppEventsLogger. A new
     * logger is created on each call.
     */
    private void appboyeventsforTextMsg(String currentEvent){
        Map<String, Object> advisorInfo = new HashMap<String, Object>();
        advisorInfo.put(currentEvent,currentEvent);
        Util.sendAppflyerevents(context,currentEvent,advisorInfo);
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        logger.logEvent(currentEvent);
    }

    /**
     * Sends Presenter replies by api_type. Only "GETADVISORWITHOUTREVIEWS" is handled, and any
     * other type falls through the switch. Any exception from parsing, including JSONException, is
     * logged and swallowed, so the list keeps working and the user sees no error.
     */
    @Override
    public void getResponse(boolean status, String api_type, String response) {
        try {
            switch (api_type) {
                case "GETADVISORWITHOUTREVIEWS":
                    parseAdvisor(response);
                    break;
            }
        }catch (Exception e){
            Logs.e("error", "error", e);
            e.printStackTrace();
        }
    }

    /**
     * Caches the child views of one row for both the plain and featured layouts. One instance
     * lives in each row view's tag for the life of that view. Fields ending in Feat or _featured
     * belong to the featured layout.
     */
    class ViewHolder {

        public TextView textview_name;
        public TextView textview_shortdescription;
        public TextView textview_description;
        public Button btn_txt;
        public Button btn_live;
        public TextView advisor_liverate_txtview;
        public SimpleRatingBar simpleRatingBar;
        public MlRoundedImageView mlRoundedImageView;
        public TextView textview_featuredname;
        public TextView textview_featuredshortdescription;
        public TextView textview_description_featured;
        public TextView availablity_txtview_featured;
        public View  advisor_view ;
        public View featuredadvisor_view ;
        MlRoundedImageView mlRoundedImageView_imageview_featuredisplaypic;
        public ImageView video_imageview,play_video ;
        public SimpleRatingBar ap_ratingbar_featured;
        public TextView availablity_txtview;
        public TextView advisor_liverate_txtview_featured;
        public Button btn_txt_featured;
        public Button btn_live_featured;
        public TextView textview_discount;
        public TextView textview_discount_featured;
        AppCompatTextView tv_locality;
        AppCompatTextView tv_locality_featured;
        public View advisoreadingsfeat;
        public View advisoreadings;
        public View viewRate;
        public View rateViewFeat;
        AppCompatTextView tvAvratingFeat;
        AppCompatTextView tvAvrating;
        AppCompatTextView tvReading;
        AppCompatTextView tvReadingfeat;
        AppCompatTextView tvYearfeat;
        AppCompatTextView tvYear;

        AppCompatButton btnConsultNow;
        AppCompatButton btnConsultNowFeat;
        AppCompatTextView tvLiveChatStatus;
        AppCompatTextView tvLiveChatStatusFeat;
        AppCompatTextView tvVideoStatus;
        AppCompatTextView tvVideoStatusFeat;
        AppCompatTextView tvNew;
        AppCompatTextView tvNewFeat;

    }



}
