/*
 * Binds a list of AdvisorInfo records into RecyclerView rows, and each row holds both a featured
 * and a simple layout, of which only one is shown. onBindViewHolder hands each record to
 * ViewHolder.bind, which fills text, images and rates. bind then calls setStatus and
 * setadvisorstatus to style availability labels, buttons and badges from the string flags
 * live_status, status and rush_status. Rate labels read the shared PromoCodeDiscountSingleton and
 * PromotionSingleton at bind time, so a change to either shows only after updateList or
 * refreshAdapter rebinds the rows. Taps open the video player or ClientSendMessage, log analytics
 * events, or pass the advisor to IHomeItem.getAdvisor.
 */
package com.priretia.mytarotadvisornet.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsLogger
import com.priretia.mytarotadvisornet.Object.AdvisorInfo
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.AlladvisorsViewItemBinding
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.ui.VideoPlayerActivityTarot
import com.priretia.mytarotadvisornet.ui.homescreen.IHomeItem
import com.priretia.mytarotadvisornet.ui.placeorder.ClientSendMessage
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton
import com.priretia.mytarotadvisornet.utils.Singletons.PromotionSingleton
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.Utilities
import com.priretia.mytarotadvisornet.utils.userSession
import com.ixnerio.psychictxtapplication.extensions.parseHtmlString
import com.squareup.picasso.Picasso
import java.util.Locale

/**
 * activity is the context for Utilities and string lookups and also starts the new screens, while
 * iHomeItem receives taps that open an advisor.
 */
class AllAdvisorsRecycler(private val activity: Activity,
                          private var advisors: List<AdvisorInfo>, private val iHomeItem: IHomeItem) : RecyclerView.Adapter<AllAdvisorsRecycler.ViewHolder>() {
    private var mSelectedItem = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = AlladvisorsViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is passed on because bind shows the featured layout for index 0 only, so
        // after updateList whichever record lands at index 0 becomes featured.
        holder.bind(advisors.get(position), position)
    }

    override fun getItemCount(): Int {
        return advisors.size
    }

    /**
     * The holder is an inner class so its bind can reach the adapter's activity, iHomeItem and
     * private helpers.
     */
    inner class ViewHolder(private val binding: AlladvisorsViewItemBinding) : RecyclerView.ViewHolder(binding.root) {


        /**
         * bind sets visibility, text and listeners on both layouts each time, because RecyclerView
         * reuses holders and a row bound as featured may later be rebound at another position.
         */
        fun bind(advisorInfo: AdvisorInfo, position: Int) {


            // The first item is shown with the featured layout, the rest with the simple one
            if (position == 0) {

                // Both visibilities are set in each branch, so a recycled holder never shows both
                // layouts or neither.
                binding.simpleadvisorView.visibility = View.GONE
                binding.featuredadvisorView.visibility = View.VISIBLE

                binding.textviewFeaturedname.text = advisorInfo.username

                // The description strings pass through Utilities.unescapeJavaString first and
                // parseHtmlString second, in that order.
                var transform1 = Utilities(activity).unescapeJavaString(advisorInfo.shortDescription)
                binding.textviewFeaturedshortdescription.text = transform1.parseHtmlString()
                var transform = Utilities(activity).unescapeJavaString(advisorInfo.featured_text)
                binding.textviewDescriptionFeatured.text = transform.parseHtmlString()
                // ratings is a string, so a value that does not parse, such as "" or "n/a", gives
                // 0 stars instead of throwing.
                binding.apRatingbarFeatured.rating = advisorInfo.ratings.toFloatOrNull() ?: 0f


                // With no picture URL, the pending Picasso request for this view is cancelled and
                // the image cleared. Otherwise a load started for the advisor previously bound to
                // this recycled view could still finish and show the wrong picture.
                if (!advisorInfo.displayPicture.isNullOrEmpty()) {
                    Picasso.get().load(advisorInfo.displayPicture).into(binding.imageviewFeaturedisplaypic)
                } else {
                    Picasso.get().cancelRequest(binding.imageviewFeaturedisplaypic)
                    binding.imageviewFeaturedisplaypic.setImageDrawable(null)
                }


                if (!advisorInfo.videoThumb.isNullOrEmpty()) {
                    Picasso.get().load(advisorInfo.videoThumb).into(binding.videoImageview)
                }


                binding.advisoreadingsfeat.tvYearfeat.text = advisorInfo.year_joined
                binding.advisoreadingsfeat.tvReadingfeat.text = advisorInfo.total_orders


            } else {

                binding.simpleadvisorView.visibility = View.VISIBLE
                binding.featuredadvisorView.visibility = View.GONE

                binding.textviewName.text = advisorInfo.username

                var transform1 = Utilities(activity).unescapeJavaString(advisorInfo.shortDescription)
                binding.textviewShortdescription.text = transform1.parseHtmlString()
                var transform = Utilities(activity).unescapeJavaString(advisorInfo.featured_text)
                binding.textviewDescription.text = transform.parseHtmlString()
                binding.apRatingbar.rating = advisorInfo.ratings.toFloatOrNull() ?: 0f


                if (!advisorInfo.displayPicture.isNullOrEmpty()) {
                    Picasso.get().load(advisorInfo.displayPicture).into(binding.imageviewDisplaypic)
                } else {
                    Picasso.get().cancelRequest(binding.imageviewDisplaypic)
                    binding.imageviewDisplaypic.setImageDrawable(null)
                }


                binding.advisoreadings.tvReading.text = advisorInfo.total_orders
                binding.advisoreadings.tvYear.text = advisorInfo.year_joined
            }
            // is_spanish must be exactly the string "1". The locality labels of both layouts are
            // toggled, whichever layout is visible.
            if (advisorInfo.is_spanish == "1") {

                binding.tvLocality.visibility = View.VISIBLE
                binding.tvLocalityFeatured.visibility = View.VISIBLE

            } else {
                binding.tvLocality.visibility = View.GONE
                binding.tvLocalityFeatured.visibility = View.GONE

            }

            // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale. For
            // example, "4.67" gives "4.7", and an unparsable value gives "0.0".
            val rating = String.format(Locale.ENGLISH, "%.1f", advisorInfo.ratings.toDoubleOrNull() ?: 0.0)

            binding.tvAvratingFeat.text = rating
            binding.tvAvrating.text = rating

            // setStatus styles the availability labels and the live and text buttons;
            // setadvisorstatus below styles the consult buttons and the live and video badges.
            setStatus(binding, advisorInfo)


            try {

                // A live_status of "1" or "2" anchors the simple layout's description below the
                // rating bar, and any other value anchors it below the display picture. The new
                // LayoutParams replace whatever rules the layout file gave the view, and
                // setMargins takes pixels, so the top margin of 10 is not scaled by density.
                if (advisorInfo.live_status == "1" || advisorInfo.live_status == "2") {
                    val param: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    param.setMargins(
                        0,
                        +10,
                        0, 0
                    )
                    param.addRule(RelativeLayout.BELOW, R.id.ap_ratingbar)
                    binding.textviewDescription.setLayoutParams(param)
                } else {
                    val param: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    param.addRule(RelativeLayout.BELOW, R.id.imageview_displaypic)
                    param.setMargins(
                        0,
                        +10,
                        0, 0
                    )
                    binding.textviewDescription.setLayoutParams(param)
                }
                // Any exception thrown in this block is caught and discarded, so the rest of bind
                // still runs.
                setadvisorstatus(binding, advisorInfo.live_status, advisorInfo.status, advisorInfo.rush_status)
            } catch (e: Exception) {
            }
            // The same is_new_advisor flag drives the "new" label in both layouts.
            isNewAdvisor(advisorInfo.is_new_advisor, binding.tvNew)
            isNewAdvisor(advisorInfo.is_new_advisor, binding.tvNewFeat)


            // The promo-code promotion takes precedence. When PromoCodeDiscountSingleton holds any
            // promotion, PromotionSingleton is not consulted, even if the code's type or
            // percentage rules out a discount, in which case the plain rate is shown.
            if (PromoCodeDiscountSingleton.getInstance().promotion != null) {
                // A discount applies only for type "live" or "both" with a percentage other than
                // "0". The check compares strings, so only the exact text "0" turns the discount
                // off.
                if ((PromoCodeDiscountSingleton.getInstance().promotion.type == "live" || PromoCodeDiscountSingleton.getInstance().promotion.type == "both") && PromoCodeDiscountSingleton.getInstance().promotion.discountPercentage != "0") {
                    // Util.getCalculatedLiveRate derives the discounted figure from live_rate. The
                    // base rate stays visible over the cross_line background, and the discounted
                    // rate is shown beside it in both layouts.
                    val discountedRate = Util.getCalculatedLiveRate(advisorInfo.live_rate)

                    binding.advisorLiverateTxtviewDiscount.visibility = View.VISIBLE
                    binding.tvRate.text = "" + advisorInfo.live_rate + " Cr/Min"
                    binding.tvRate.setBackgroundResource(R.drawable.cross_line)
                    binding.advisorLiverateTxtviewDiscount.text="$discountedRate Cr/Min"
                    binding.advisorLiverateTxtviewDiscountFeatured.text="$discountedRate Cr/Min"
                    binding.advisorLiverateTxtviewDiscountFeatured.visibility = View.VISIBLE
                    binding.advisorLiverateTxtviewDiscount.visibility = View.VISIBLE
                    binding.advisorLiverateTxtviewFeatured.text="" + advisorInfo.live_rate + " Cr/Min"
                    binding.advisorLiverateTxtviewFeatured.setBackgroundResource(R.drawable.cross_line)


                } else {
                    // Without a usable promo-code discount, the discount labels are hidden and
                    // only the base rate in Cr/Min is written.
                    binding.advisorLiverateTxtviewDiscount.visibility = View.GONE
                    binding.advisorLiverateTxtviewDiscountFeatured.visibility = View.GONE
                    binding.tvRate.text = "" + java.lang.String.valueOf(
                        advisorInfo.live_rate) + " Cr/Min"
                    binding.advisorLiverateTxtviewFeatured.text="" + java.lang.String.valueOf(
                        advisorInfo.live_rate) + " Cr/Min"


                }

            }
           else if ((PromotionSingleton.getInstance().promotion != null) && (PromotionSingleton.getInstance().promotion.type == "live" || PromotionSingleton.getInstance().promotion.type == "both") && PromotionSingleton.getInstance().promotion.discount != "0") {
                // This gives the same display as the promo-code discount, but it is gated on
                // PromotionSingleton's type and its discount field.
                val discountedRate=Util.getCalculatedLiveRate(advisorInfo.live_rate)

                binding.advisorLiverateTxtviewDiscount.visibility = View.VISIBLE
                binding.tvRate.text = "" + java.lang.String.valueOf(
                    advisorInfo.live_rate) + " Cr/Min"
                binding.tvRate.setBackgroundResource(R.drawable.cross_line)
                binding.advisorLiverateTxtviewDiscount.text = "$discountedRate Cr/Min"
                binding.advisorLiverateTxtviewDiscountFeatured.text = "$discountedRate Cr/Min"
                binding.advisorLiverateTxtviewDiscountFeatured.visibility = View.VISIBLE
                binding.advisorLiverateTxtviewDiscount.visibility = View.VISIBLE
                binding.advisorLiverateTxtviewFeatured.text="" + java.lang.String.valueOf(
                    advisorInfo.live_rate) + " Cr/Min"
                binding.advisorLiverateTxtviewFeatured.setBackgroundResource(R.drawable.cross_line)
            }
            else {
                // No promotion applies, so only the base rate is shown in both layouts.
                binding.advisorLiverateTxtviewDiscount.visibility = View.GONE
                binding.advisorLiverateTxtviewDiscountFeatured.visibility = View.GONE
                binding.tvRate.text = "" + java.lang.String.valueOf(
                    advisorInfo.live_rate) + " Cr/Min"
                binding.advisorLiverateTxtviewFeatured.text="" + java.lang.String.valueOf(
                    advisorInfo.live_rate) + " Cr/Min"
            }


            // Logs a CleverTap action carrying the advisor's name, then opens
            // VideoPlayerActivityTarot with introVideo as the "advisor_video" extra.
            binding.playBtn.setOnClickListener {
                val eventAttributes = java.util.HashMap<String, Any>()
                eventAttributes["Name"] = "Play Video"
                eventAttributes["Advisor Name"] = advisorInfo.username
                Util.getInstance().cleverTap_Events_with_metadata(activity, CtEvents.Action, eventAttributes)
                val intent = Intent(activity, VideoPlayerActivityTarot::class.java)
                intent.putExtra("advisor_video", advisorInfo.introVideo)
                activity.startActivity(intent)
            }

            val orderbtn = View.OnClickListener() {

            }
            // Sends the step event twice, once generic and once suffixed with the username, then
            // opens ClientSendMessage with the advisor's id, name, description, instructions,
            // picture and ratings as extras.
            val txtmsgbtn = View.OnClickListener() {
                appboyeventsforTextMsg("Txt_Msg_Step_2")
                appboyeventsforTextMsg("Txt_Msg_Step_2" + advisorInfo.username)


                val sendMessage = Intent(activity, ClientSendMessage::class.java)
                sendMessage.putExtra("advisor_id", advisorInfo.id)
                sendMessage.putExtra("advisor_name", advisorInfo.username)
                sendMessage.putExtra("advisor_description", advisorInfo.shortDescription)
                sendMessage.putExtra("advisor_instruction", advisorInfo.instructions)
                sendMessage.putExtra("advisor_picture", advisorInfo.displayPicture)
                sendMessage.putExtra("advisor_ratings", advisorInfo.ratings)

                activity.startActivity(sendMessage)
                // enter_anim plays for the incoming screen, and 0 means no exit animation for the
                // current one.
                activity.overridePendingTransition(R.anim.enter_anim, 0)

            }
            binding.btnLive.setOnClickListener(orderbtn)
            binding.btnLiveFeatured.setOnClickListener(orderbtn)


            binding.btnTxt.setOnClickListener(txtmsgbtn)
            binding.btnTxtFeatured.setOnClickListener(txtmsgbtn)

            // Acts only when status is "1"; any other value makes the tap do nothing, in line with
            // setStatus disabling the text buttons in that case. Its extras match txtmsgbtn plus
            // "textview_busy", which carries the username.
            val setOrder = View.OnClickListener {
                if (advisorInfo.status == "1") {

                    appboyeventsforTextMsg("Order_Reading_Step_1")
                    appboyeventsforTextMsg("Order_Reading_Step_1_" + advisorInfo.username)
                    val eventAttributes = java.util.HashMap<String, Any>()
                    eventAttributes["advisor-name"] = advisorInfo.username
                    val sendMessage = Intent(activity, ClientSendMessage::class.java)
                    sendMessage.putExtra("advisor_id", advisorInfo.id)
                    sendMessage.putExtra("advisor_name", advisorInfo.username)
                    sendMessage.putExtra("textview_busy", advisorInfo.username)
                    sendMessage.putExtra("advisor_description", advisorInfo.shortDescription)
                    sendMessage.putExtra("advisor_instruction", advisorInfo.instructions)
                    sendMessage.putExtra("advisor_picture", advisorInfo.displayPicture)
                    sendMessage.putExtra("advisor_ratings", advisorInfo.ratings)

                    activity.startActivity(sendMessage)
                    activity.overridePendingTransition(R.anim.enter_anim, 0)
                }
            }
            // A view keeps only its last click listener, so setOrder replaces txtmsgbtn on both
            // text buttons.
            binding.btnTxt.setOnClickListener(setOrder)
            binding.btnTxtFeatured.setOnClickListener(setOrder)

            // Taps on most parts of either layout, including both consult buttons, pass the bound
            // record to IHomeItem.getAdvisor.
            val getAdvisor = View.OnClickListener() {
                iHomeItem.getAdvisor(advisorInfo)
            }
            binding.textviewDescription.setOnClickListener(getAdvisor)
            binding.imageviewDisplaypic.setOnClickListener(getAdvisor)
            binding.tvRate.setOnClickListener(getAdvisor)
            binding.textviewDescription.setOnClickListener(getAdvisor)
            binding.availablityTxtview.setOnClickListener(getAdvisor)
            binding.videoImageview.setOnClickListener(getAdvisor)
            binding.imageviewFeaturedisplaypic.setOnClickListener(getAdvisor)
            binding.textviewDescriptionFeatured.setOnClickListener(getAdvisor)
            binding.textviewShortdescription.setOnClickListener(getAdvisor)
            binding.advisoreadings.advisoreadings.setOnClickListener(getAdvisor)
            binding.advisoreadingsfeat.advisoreadingsfeat.setOnClickListener(getAdvisor)
            binding.btnConsultNow.setOnClickListener(getAdvisor)
            binding.btnConsultNowFeat.setOnClickListener(getAdvisor)

            // Rating bars are display-only
            binding.apRatingbar.setOnTouchListener { v, event -> true }
            binding.apRatingbarFeatured.setOnTouchListener { v, event -> true }


            try {
                // Rows whose username is "viewall" skip this call, and an exception here is logged
                // through Logs.e rather than discarded.
                if (advisorInfo.username != "viewall") {
                    setadvisorstatus(binding, advisorInfo.live_status, advisorInfo.status, advisorInfo.rush_status)
                }
            } catch (e: Exception) {
                Logs.e("Holder", "ex", e)
            }
        }
    }


    /**
     * The live and text buttons follow live_status and status. The availability labels are written
     * in the branches, but the final check overwrites them. Example: live_status "0", status "0"
     * and rush_status "1" give disabled live and text buttons, yet the label reads "online".
     */
    private fun setStatus(binding: AlladvisorsViewItemBinding, advisorInfo: AdvisorInfo)
    {


        // Both "1" and "2" count as live here, so an advisor with live_status "2" still gets
        // enabled live buttons.
        if (advisorInfo.live_status == "1" || advisorInfo.live_status == "2") {

            binding.availablityTxtview.text = "online"
            binding.availablityTxtview.setBackgroundResource(R.drawable.onlinetxt_bg)

            binding.btnLiveFeatured.setBackgroundResource(R.drawable.online_bg)
            binding.btnLiveFeatured.isEnabled = true

            binding.availablityTxtviewSimple.text = "online"
            binding.availablityTxtviewSimple.setBackgroundResource(R.drawable.onlinetxt_bg)

            binding.btnLive.setBackgroundResource(R.drawable.online_bg)
            binding.btnLive.isEnabled = true



            if (advisorInfo.status == "1") {
                binding.btnTxtFeatured.setBackgroundResource(R.drawable.online_bg)
                binding.btnTxt.setBackgroundResource(R.drawable.online_bg)

                binding.btnTxt.isEnabled = true
                binding.btnTxtFeatured.isEnabled = true
            } else {
                binding.btnTxtFeatured.setBackgroundResource(R.drawable.ofline_bg)
                binding.btnTxt.setBackgroundResource(R.drawable.ofline_bg)

                binding.btnTxt.isEnabled = false
                binding.btnTxtFeatured.isEnabled = false
            }
        } else {
            binding.btnLiveFeatured.setBackgroundResource(R.drawable.ofline_bg)
            binding.btnLiveFeatured.isEnabled = false

            binding.btnLive.setBackgroundResource(R.drawable.ofline_bg)
            binding.btnLive.isEnabled = false

            if (advisorInfo.status == "1") {

                binding.availablityTxtview.text = "online"
                binding.availablityTxtview.setBackgroundResource(R.drawable.onlinetxt_bg)

                binding.availablityTxtviewSimple.text = "online"
                binding.availablityTxtviewSimple.setBackgroundResource(R.drawable.onlinetxt_bg)

                binding.btnTxtFeatured.setBackgroundResource(R.drawable.online_bg)
                binding.btnTxt.setBackgroundResource(R.drawable.online_bg)

                binding.btnTxt.isEnabled = true
                binding.btnTxtFeatured.isEnabled = true
            } else {

                binding.availablityTxtview.text = "offline"
                binding.availablityTxtview.setBackgroundResource(R.drawable.offlinetxt_bg)

                binding.availablityTxtviewSimple.text = "offline"
                binding.availablityTxtviewSimple.setBackgroundResource(R.drawable.offlinetxt_bg)

                binding.btnTxtFeatured.setBackgroundResource(R.drawable.ofline_bg)
                binding.btnTxt.setBackgroundResource(R.drawable.ofline_bg)

                binding.btnTxt.isEnabled = false
                binding.btnTxtFeatured.isEnabled = false
            }
        }
        // This check alone decides the availability labels: they read "offline" only when all
        // three flags are exactly "0", and "online" in every other case.
        if (advisorInfo.status == "0" && advisorInfo.live_status == "0" && advisorInfo.rush_status == "0")
        {
            binding.availablityTxtview.text = "offline"
            binding.availablityTxtview.setBackgroundResource(R.drawable.offlinetxt_bg)

            binding.availablityTxtviewSimple.text = "offline"
            binding.availablityTxtviewSimple.setBackgroundResource(R.drawable.offlinetxt_bg)

        } else {
            binding.availablityTxtview.text = "online"
            binding.availablityTxtview.setBackgroundResource(R.drawable.onlinetxt_bg)

            binding.availablityTxtviewSimple.text = "online"
            binding.availablityTxtviewSimple.setBackgroundResource(R.drawable.onlinetxt_bg)

        }
    }

    /**
     * The flags arrive in the order live, text, rush. This method styles the consult buttons, the
     * live chat badges, the rate views and the video badges of both layouts.
     */
    fun setadvisorstatus(binding: AlladvisorsViewItemBinding, live_staus: String, txt_staus: String, rush_staus: String) {
        // userSession is nullable, and a null session counts as not new, so it gets the standard
        // "Consult Now" button.
        if (userSession?.isNewUser == true) {
            binding.btnConsultNow.setBackgroundResource(R.drawable.freeconsultnowbg)
            binding.btnConsultNowFeat.setBackgroundResource(R.drawable.freeconsultnowbg)
            binding.btnConsultNow.text = activity.getString(R.string.s199_reading)
            binding.btnConsultNowFeat.text = activity.getString(R.string.s199_reading)

        }
        else
        {
            binding.btnConsultNow.setBackgroundResource(R.drawable.consultnowbg)
            binding.btnConsultNowFeat.setBackgroundResource(R.drawable.consultnowbg)
            binding.btnConsultNow.text = "Consult Now"
            binding.btnConsultNowFeat.text = "Consult Now"
        }
        // When all three flags are "0", only the background changes to offline_bg; the label
        // chosen above stays.
        if (live_staus == "0" && rush_staus == "0" && txt_staus == "0") {
            binding.btnConsultNow.setBackgroundResource(R.drawable.offline_bg)
            binding.btnConsultNowFeat.setBackgroundResource(R.drawable.offline_bg)
        }

        // "1" shows "Live Chat", "2" shows "Busy", and anything else hides the badges.
        if (live_staus == "1") {
            binding.tvLiveChatStatus.text = "Live Chat"
            binding.tvLiveChatStatus.setBackgroundResource(R.drawable.onlinechat_bg)
            binding.tvLiveChatStatus.visibility = View.VISIBLE

            binding.tvLiveChatStatusFeat.text = "Live Chat"
            binding.tvLiveChatStatusFeat.setBackgroundResource(R.drawable.onlinechat_bg)
            binding.tvLiveChatStatusFeat.visibility = View.VISIBLE

            binding.viewRate.visibility = View.VISIBLE

            binding.rateViewFeat.visibility = View.VISIBLE

        } else if (live_staus == "2") {
            binding.tvLiveChatStatus.text = "Busy"
            binding.tvLiveChatStatus.setBackgroundResource(R.drawable.busychat_bg)
            binding.tvLiveChatStatus.visibility = View.VISIBLE

            binding.tvLiveChatStatusFeat.text = "Busy"
            binding.tvLiveChatStatusFeat.setBackgroundResource(R.drawable.busychat_bg)
            binding.tvLiveChatStatusFeat.visibility = View.VISIBLE

            binding.viewRate.visibility = View.VISIBLE

            binding.rateViewFeat.visibility = View.VISIBLE
        } else {
            binding.tvLiveChatStatus.visibility = View.GONE
            binding.tvLiveChatStatusFeat.visibility = View.GONE
            binding.viewRate.visibility = View.GONE
            // The featured rate view becomes INVISIBLE rather than GONE, so it keeps its space in
            // the layout, while the simple one collapses.
            binding.rateViewFeat.visibility = View.INVISIBLE
        }

        // rush_status wins over status: with both set to "1", the badges read "1Hr".
        if (rush_staus == "1") {
            binding.tvVideoStatus.text = "1Hr"
            binding.tvVideoStatus.setBackgroundResource(R.drawable.videorushbg)
            binding.tvVideoStatus.visibility = View.VISIBLE

            binding.tvVideoStatusFeat.text = "1Hr"
            binding.tvVideoStatusFeat.setBackgroundResource(R.drawable.videorushbg)
            binding.tvVideoStatusFeat.visibility = View.VISIBLE

        } else if (txt_staus == "1") {
            binding.tvVideoStatus.text = "24Hr"
            binding.tvVideoStatus.setBackgroundResource(R.drawable.videobg)
            binding.tvVideoStatus.visibility = View.VISIBLE

            binding.tvVideoStatusFeat.text = "24Hr"
            binding.tvVideoStatusFeat.setBackgroundResource(R.drawable.videobg)
            binding.tvVideoStatusFeat.visibility = View.VISIBLE

        } else {
            // The simple badge stays INVISIBLE and keeps its space, while the featured badge is
            // GONE.
            binding.tvVideoStatus.visibility = View.INVISIBLE

            binding.tvVideoStatusFeat.visibility = View.GONE
        }
    }


    /**
     * Only the exact string "1" shows the label; any other value hides it.
     */
    private fun isNewAdvisor(isNew: String, tvNew: AppCompatTextView) {
        if (isNew == "1") {
            tvNew.visibility = View.VISIBLE
        } else {
            tvNew.visibility = View.GONE
        }
    }

    /**
     * The event name is both the key and the value of the single attribute passed to
     * Util.sendAppflyerevents. The same name is also logged through Facebook's AppEventsLogger,
     * with a new logger created on each call.
     */
    private fun appboyeventsforTextMsg(event_string: String) {
        val eventAttributes = java.util.HashMap<String, Any>()
        eventAttributes[event_string] = event_string
        Util.sendAppflyerevents(activity, event_string, eventAttributes)
        AppEventsLogger.newLogger(activity).logEvent(event_string)
    }

    /**
     * Keeps the given list itself rather than a copy and redraws every row. This also recomputes
     * which record is featured and rereads the promotion singletons and user session.
     */
    fun updateList(tabs: List<AdvisorInfo>) {
        advisors = tabs
        refreshAdapter()
    }

    /**
     * notifyDataSetChanged rebinds all visible rows without changing the data, which picks up
     * changes to the promotion singletons or session made since the last bind.
     */
    fun refreshAdapter() {
        notifyDataSetChanged()
    }
}
