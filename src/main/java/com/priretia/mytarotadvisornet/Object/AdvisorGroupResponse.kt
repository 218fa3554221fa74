/*
 * Models the JSON reply that lists advisor groups, using Gson annotations to map snake_case keys
 * onto Kotlin properties. Gson fills AdvisorGroupResponse from the top-level object and nests
 * Message inside it. Message carries the optional promotion, advisor groups, spotlights and bonus
 * strings. Almost every property is nullable, so a missing key yields null rather than a parse
 * failure.
 */
package com.priretia.mytarotadvisornet.Object

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * message is null when its key is absent or explicitly null.
 */
data class AdvisorGroupResponse(
    @Expose
    @SerializedName("result")
    var result: Int,
    @Expose
    @SerializedName("message")
    var message: Message?
) {
    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps
     * these null defaults for absent keys. clientSelectedTags is typed Any, so Gson produces
     * generic values; for example, a JSON 3 arrives as the Double 3.0.
     */
    data class Message(
        @Expose
        @SerializedName("promotion")
        var promotion: Promotion? = null,
        @Expose
        @SerializedName("client_selected_tags")
        val clientSelectedTags: MutableList<Any>? = null,
        @Expose
        @SerializedName("advisor_groups")
        var advisorGroups: MutableList<AdvisorGroup>? = null,
        @Expose
        @SerializedName("spotlights")
        var spotlights: MutableList<Spotlight>? = null,
        @Expose
        @SerializedName("bonus")
        val bonus: String? = null,
        @Expose
        @SerializedName("live_bonus")
        val liveBonus: String? = null,
    )

    data class Promotion(
        @Expose
        @SerializedName("id")
        val id: String?,
        @Expose
        @SerializedName("title")
        val title: String?,
        @Expose
        @SerializedName("description")
        val description: String?,
        @Expose
        @SerializedName("image")
        val image: String?,
        @Expose
        @SerializedName("start_time")
        var start_time: String?,
        @Expose
        @SerializedName("end_time")
        var end_time: String?,
        @Expose
        @SerializedName("discount")
        var discount: String?,
        @Expose
        @SerializedName("type")
        var type: String?,
        @Expose
        @SerializedName("gradient_text")
        var gradient_text: String?,
        @Expose
        @SerializedName("s3_image")
        var s3_image: String?
    )

    /**
     * category, status, slug and displayOrder have no defaults, so there is no no-argument
     * constructor. Gson can then create instances without running the constructor, leaving the
     * list properties null despite their defaults.
     */
    data class AdvisorGroup(
        @Expose
        @SerializedName("category")
        val category: String?,
        @Expose
        @SerializedName("status")
        val status: String?,
        @Expose
        @SerializedName("slug")
        val slug: String?,
        @Expose
        @SerializedName("display_order")
        val displayOrder: String?,
        @Expose
        @SerializedName("values")
        var values: MutableList<String>? = mutableListOf(),
        var advisorList: MutableList<AdvisorInfo>? = mutableListOf(),
        var advisorListSection: MutableList<AdvisorInfo>? = mutableListOf(),
    )

    data class Spotlight(
        @Expose
        @SerializedName("name")
        val name: String?,
        @Expose
        @SerializedName("advisor_id")
        val advisorId: String?,
        @Expose
        @SerializedName("display_order")
        val display_order: String?,
    )
}
