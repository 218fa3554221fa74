/*
 * Runs a feedback screen where the user rates an advisor, picks tags, answers questions and writes
 * a comment, then submits it as a review. On creation it asks the presenter for rating metadata,
 * and the reply arrives in notifySuccess, which parses it and draws the unrated (zero) option.
 * Each change on the rating bar maps the rounded star count to one metadata message, and that
 * message's clickables and questions refill the lists behind the two recyclers. The picks live in
 * AppController.selectedClicks and selectedOptions, which are cleared in onCreate; Save turns them
 * into JSON strings for createReview. A CREATE_REVIEW result of 1 returns RESULT_OK with a "load"
 * extra, sets ChatActivityforUser.notify and finishes.
 */
package com.priretia.mytarotadvisornet.Ratings

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.VolleyError
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.AppController
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompact
import com.priretia.mytarotadvisornet.Object.ReviewMetadata.Clickable
import com.priretia.mytarotadvisornet.Object.ReviewMetadata.Message
import com.priretia.mytarotadvisornet.Object.ReviewMetadata.Question
import com.priretia.mytarotadvisornet.Object.ReviewMetadata.QuestionOptionExtended
import com.priretia.mytarotadvisornet.Object.ReviewMetadata.RatingMetaData
import com.priretia.mytarotadvisornet.Object.SimpleResult
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.adapter.ClickablesRecycler
import com.priretia.mytarotadvisornet.adapter.QuestionRecycler
import com.priretia.mytarotadvisornet.databinding.RatingPopupBinding
import com.priretia.mytarotadvisornet.helper.IApiResponse
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.NewPresenter
import com.priretia.mytarotadvisornet.helper.ServiceType
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.ui.inbox.ChatActivityforUser
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Util
import com.ixnerio.psychictxtapplication.extensions.enable
import com.ixnerio.psychictxtapplication.extensions.gone
import com.ixnerio.psychictxtapplication.extensions.loadImageWithGlide
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * The activity is the presenter's IApiResponse, so both network calls report back through
 * notifySuccess or notifyError. It also listens to both adapters for tag and answer picks.
 */
class PostRatingActivity : CustomCompact(), ClickableRecyclerListener, AnswerRecyclerListener, IApiResponse {
    private lateinit var binding: RatingPopupBinding

    private val TAG = javaClass.simpleName
    var comment: String? = null
    var messageId: String? = null
    var clientId: String? = null
    var imageUrl: String? = null
    var advisorName: String? = null
    var advisorId: String? = null
    /**
     * Holds JSON strings. The selection callbacks overwrite them, and Save overwrites them again
     * from the shared maps just before the request.
     */
    var clickableData: String? = null
    var questionsData: String? = null
    /**
     * These hold the option of the message chosen by the current rating. updateUI sets them and
     * createReview sends them.
     */
    var optionId: String? = null
    var optionValue: String? = null
    var reviewType: Int = 0
    /**
     * Starts false; updateUI sets it on its first run so the adapter's selection is reset only
     * once.
     */
    var isClickAblesLoaded: Boolean = false
    var isDataLoaded: Boolean = false
    var newPresenter: NewPresenter? = null
    /**
     * Stays null until the RATING_METADATA response is parsed; filterData reads its message list.
     */
    var ratingMetaData: RatingMetaData? = null
    /**
     * The adapters get these same list instances in initViews. updateUI therefore clears and
     * refills them in place, because assigning new lists would leave the adapters showing the old
     * ones.
     */
    var clickableList: MutableList<Clickable> = ArrayList()
    /**
     * Keeps at most one answer per question_id; only the single-option getQuestionsData adds to it
     * or removes from it.
     */
    var selectedQuestionList: MutableList<QuestionOptionExtended> = ArrayList()
    var questionList: MutableList<Question> = ArrayList()

    var clickablesRecycler: ClickablesRecycler? = null
    var questionRecycler: QuestionRecycler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RatingPopupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        // The metadata request runs before clickEvents attaches the rating listener. Its reply
        // comes back through notifySuccess, which hides the progress that initViews started.
        newPresenter = NewPresenter(this, this)
        newPresenter!!.getRatingMetaData()
        clickEvents()

        // Clears the app-wide selection maps so picks from an earlier rating screen don't reach
        // Save.
        AppController.selectedClicks.clear()
        AppController.selectedOptions.clear()
    }

    /**
     * Handles a failure of either request the same way: it drops the progress and shows a toast.
     * The screen stays open, and no retry is made.
     */
    override fun notifyError(volleyError: VolleyError) {
        Util.showProgress(this, false, "")
        Toast.makeText(this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The message id and image are read under literal keys, while the other extras use the
     * companion constants. The client id comes from the session, not the intent. The review type
     * defaults to 0, which matches neither CALL nor LIVE_CHAT.
     */
    private fun getIntentData() {
        if (intent != null) {
            messageId = intent.getStringExtra("message_id")
            imageUrl = intent.getStringExtra("advisor_image")
            advisorName = intent.getStringExtra(ADVISOR_NAME)
            advisorId = intent.getStringExtra(ADVISOR_ID)
            clientId = UserSession.getInstance(this).userId
            reviewType = intent.getIntExtra(REVIEW_TYPE, 0)
        }
    }

    private fun initViews() {
        getIntentData()
        // These stay hidden until updateUI shows them. The cancel button is never made visible
        // again in this class.
        binding.tvRemarks.gone()
        binding.etText.gone()
        binding.btnSave.gone()
        binding.btnCancel.gone()
        setTollView()
        // This progress stays until notifySuccess handles RATING_METADATA or notifyError runs.
        Util.showProgress(this, true, "")
        binding.civAvatar.loadImageWithGlide(imageUrl)
        binding.tvAdvisorName.text = advisorName
        // Lays the tag chips out in wrapping rows that start at the left.
        binding.rvClickables.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        clickablesRecycler = ClickablesRecycler(clickableList, this)
        binding.rvClickables.adapter = clickablesRecycler
        binding.rvQuestions.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        questionRecycler = QuestionRecycler(questionList, this)
        binding.rvQuestions.adapter = questionRecycler
    }

    private fun setTollView() {
        val view = findViewById<View>(R.id.view_toolbar)
        val toolbar_title = view.findViewById<TextView>(R.id.toolbar_title)
        toolbar_title.setText(R.string.feedback)
        val imgBack = view.findViewById<ImageView>(R.id.btnback)
        val imgSearch = view.findViewById<ImageView>(R.id.btn_search)
        imgSearch.visibility = View.GONE
        imgBack.visibility = View.VISIBLE
        imgBack.setOnClickListener { onBackPressed() }
    }

    private fun clickEvents() {
        // The star value is rounded before lookup. For example, 3.5 becomes 4 and matches the
        // message whose optionValue is "4", while 2.4 becomes 2.
        binding.ratingbar.setOnRatingBarChangeListener { ratingBar: RatingBar?, rating: Float, fromUser: Boolean ->
            updateUI(
                filterData(Math.round(rating).toString()), rating
            )
        }
        binding.btnSave.setOnClickListener { v: View? ->
            var clickables = ArrayList<Clickable>()
            var questions = ArrayList<QuestionOptionExtended>()
            var selectedClicksKeys = AppController.selectedClicks.keys.toTypedArray()
            for (i in 0 until AppController.selectedClicks.size) {
                clickables.add(clickableList[selectedClicksKeys[i]])
            }
            // Each key of selectedOptions is a position in questionList. Its mapped value goes in
            // as the first constructor argument, an empty string as the second and that question's
            // id as the third.
            var selectedOptionsKeys = AppController.selectedOptions.keys.toTypedArray()
            for (i in 0 until AppController.selectedOptions.size) {

                questions.add(
                    QuestionOptionExtended(
                        AppController.selectedOptions[selectedOptionsKeys[i]],
                        "",
                        questionList[selectedOptionsKeys[i]].questionId
                    )
                )
            }
            // Serializing here replaces whatever the callbacks stored, so the request reflects the
            // shared maps. If a JSONException is thrown, the earlier strings stay as they were.
            try {
                clickableData = getClickAblesData(clickables)
                questionsData = getQuestionsData(questions)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            Logs.e(TAG, "clickEvents: $clickableData")
            Logs.e(TAG, "clickEvents: $questionsData")
            Util.hideKeyboard(this)
            comment = binding.etText.text.toString()
            // Validation runs after serializing and reading the comment. On failure only a toast
            // is shown and no request is sent.
            if (isValidate) {
                Util.showProgress(this, true, "")
                newPresenter!!.createReview(
                    reviewType,
                    advisorId,
                    clientId,
                    optionId,
                    optionValue,
                    comment,
                    messageId,
                    clickableData,
                    questionsData
                )
            }
        }
        binding.btnCancel.setOnClickListener { v: View? ->
            this@PostRatingActivity.finish()
        }
    }

    /**
     * A review needs at least one star and a non-empty comment. A comment of only spaces passes,
     * because the length is checked without trimming.
     */
    private val isValidate: Boolean
        private get() {
            if (binding.ratingbar.getRating() < 1) {
                Toast.makeText(this, "Please rate to continue", Toast.LENGTH_SHORT).show()
                return false
            }
            if (binding.etText.text.toString().length == 0) {
                Toast.makeText(
                    this,
                    "Please input in a comment to complete your rating",
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
            return true
        }

    /**
     * Rebuilds the screen for one rating message and is called both on load and on every rating
     * change. The selection maps in AppController are not cleared here, so they keep positions
     * chosen under the previous rating.
     */
    private fun updateUI(filterData: Message?, rating: Float) {
        Log.d(TAG, "updateUI: " + rating)
        clickableList.clear()
        questionList.clear()
        var emoji = ""
        // The emoji prefix is added only when iconCode is non-empty. Without it, the "%s %s"
        // format leaves the remark starting with a space.
        if (filterData!!.iconCode.length != 0) {
            emoji = Util.getInstance().getEmojiByUnicode(filterData!!.iconCode)
        }
        binding.tvRemarks.text =
            String.format(Locale.ENGLISH, "%s %s", emoji, filterData!!.optionTitle)
        optionId = filterData!!.optionId
        optionValue = filterData!!.optionValue

        // For CALL or LIVE_CHAT reviews the avatar is loaded again with Glide. Any other type
        // keeps the image loaded in initViews.
        when (reviewType) {
            CALL -> {
                Glide.with(this)
                    .load(imageUrl)
                    .into(binding.civAvatar);
            }
            LIVE_CHAT -> {
                Glide.with(this)
                    .load(imageUrl)
                    .into(binding.civAvatar);
            }
        }
        binding.tvAdvisorName.text = advisorName
        clickableList.addAll(filterData!!.clickables)
        questionList.addAll(filterData!!.questions)
        // The flag makes the first call reset the adapter selection; every call refreshes both
        // lists, whose contents it replaced.
        if (!isClickAblesLoaded) {
            clickablesRecycler!!.selectedClickableList.clear()
            clickablesRecycler!!.notifyItemRangeChanged(0, clickableList.size)
            isClickAblesLoaded = true
        }

        clickablesRecycler!!.notifyDataSetChanged()
        questionRecycler!!.notifyDataSetChanged()


        // Shows and enables the input views that initViews hid.
        binding.rvClickables.visibility = View.VISIBLE
        binding.rvClickables.enable()
        binding.rvQuestions.visibility = View.VISIBLE
        binding.rvQuestions.enable()
        binding.etText.visibility = View.VISIBLE
        binding.etText.enable()
        binding.tvRemarks.visibility = View.VISIBLE
        binding.btnSave.visibility = View.VISIBLE
        binding.btnSave.enable()
        binding.tvRemarks.visibility = View.VISIBLE
        // On load the rating is 0, so the remark stays hidden until the first star is chosen.
        if (rating > 0) {
            binding.tvRemarks.visibility = View.VISIBLE
        } else binding.tvRemarks.visibility = View.GONE
    }

    override fun notifySuccess(serviceType: ServiceType, response: String) {
        when (serviceType) {
            ServiceType.RATING_METADATA -> {
                Util.showProgress(this, false, "")
                ratingMetaData =
                    Gson().fromJson(response, RatingMetaData::class.java)
                // Draws the message whose optionValue is "0", which supplies the tags and
                // questions for the unrated state.
                updateUI(filterData("0"), 0.0f)
            }
            ServiceType.CREATE_REVIEW -> {
                Util.showProgress(this, false, "")
                val simpleResult =
                    Gson().fromJson(response, SimpleResult::class.java)
                // Only a result of exactly 1 counts as success. Any other value hides the progress
                // and leaves the screen open with no message.
                if (simpleResult.result != null && simpleResult.result == 1) {
                    val dataMap = HashMap<String, Any?>()
                    dataMap["Advisor Name"] = advisorName
                    dataMap["Rating"] = binding.ratingbar.getRating().toString()
                    // Logs a Leave_Rating analytics event with the advisor name and the star value
                    // as text.
                    Util.getInstance().cleverTap_Events_with_metadata(
                        this@PostRatingActivity,
                        CtEvents.Leave_Rating,
                        dataMap
                    )
                    Toast.makeText(this, simpleResult.message, Toast.LENGTH_SHORT).show()
                    run {
                        // The caller receives RESULT_OK with "load" set to true. The static notify
                        // flag on the chat activity is set before this one finishes.
                        val intent = Intent();
                        intent.putExtra("load", true)
                        setResult(RESULT_OK, intent);
                    }
                    ChatActivityforUser.notify = true
                    Util.finishactivity(this)
                }
            }
            else -> {}
        }
    }

    /*
     * Returns the message whose option value matches the given rating,
     * or an empty message when none matches.
     */
    private fun filterData(option: String?): Message? {
        Logs.e(TAG, "filterData: $option")
        // Searches in order, and the first message whose optionValue equals the text wins if more
        // than one matches.
        for (i in 0 until ratingMetaData!!.message.size) {
            if (option == ratingMetaData!!.message[i].optionValue) {
                return ratingMetaData!!.message[i]
            }
        }
        return Message()
    }

    /**
     * Merges one answer into selectedQuestionList, then re-serializes every answer kept so far.
     */
    override fun onAnswerSelected(option: QuestionOptionExtended) {
        try {
            questionsData = getQuestionsData(option)
            Logs.e(TAG, "onAnswerSelected: $questionsData")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The adapter passes its full current selection, so the string is rebuilt from scratch each
     * time.
     */
    override fun onClickableItemSelected(clickable: List<Clickable>) {
        try {
            clickableData = getClickAblesData(clickable)
            Logs.e(TAG, "onClickableItemSelected: $clickableData")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @Throws(JSONException::class)
    fun getClickAblesData(clickable: List<Clickable>): String {
        var `object`: JSONObject
        val array = JSONArray()
        for (clickable1 in clickable) {
            `object` = JSONObject()
            `object`.put("clickable_id", clickable1.clickableId)
            array.put(`object`)
        }
        // An empty list gives an empty string instead of "[]".
        return if (array.length() <= 0) "" else array.toString()
    }

    @Throws(JSONException::class)
    fun getQuestionsData(option: QuestionOptionExtended): String {
        var `object`: JSONObject
        val array = JSONArray()
        // Replaces an earlier answer to the same question. For example, [q1:a, q2:b] plus q1:c
        // becomes [q2:b, q1:c]. The option is always added, so the result always has at least one
        // element.
        var removableIndex = -1
        for (i in selectedQuestionList.indices) {
            if (selectedQuestionList[i].question_id == option.question_id) {
                removableIndex = i
                break
            }
        }
        if (removableIndex != -1) {
            selectedQuestionList.removeAt(removableIndex)
        }
        selectedQuestionList.add(option)
        for (questionOptionExtended in selectedQuestionList) {
            `object` = JSONObject()
            `object`.put("question_id", questionOptionExtended.question_id)
            `object`.put("question_option_id", questionOptionExtended.questionOptionId)
            array.put(`object`)
        }
        return array.toString()
    }

    @Throws(JSONException::class)
    fun getQuestionsData(options: List<QuestionOptionExtended>): String {
        var `object`: JSONObject
        val array = JSONArray()
        for (option in options) {
            `object` = JSONObject()
            `object`.put("question_id", option.question_id)
            `object`.put("question_option_id", option.questionOptionId)
            array.put(`object`)
        }
        return if (array.length() <= 0) "" else array.toString()
    }

    override fun onDestroy() {
        // Turns the progress off in case a request was still pending when the activity is
        // destroyed.
        Util.showProgress(this, false, "")
        super.onDestroy()
    }

    /**
     * ADVISOR_NAME, ADVISOR_ID and REVIEW_TYPE are intent keys read in getIntentData. CALL and
     * LIVE_CHAT are the review types that updateUI compares against.
     */
    companion object {
        const val MESSAGE_ID = "id"
        const val IMAGE_URL = "url"
        const val ADVISOR_NAME = "advisor_name"
        const val ADVISOR_ID = "advisor_id"
        const val REVIEW_TYPE = "review_type"
        const val CALL = 1
        const val LIVE_CHAT = 2
    }
}
