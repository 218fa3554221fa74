/*
 * Gson model of one rating choice. SerializedName maps the snake_case JSON keys to camelCase
 * fields, and every value, including id, stays a string.
 */
package com.priretia.mytarotadvisornet.Model.Agora

import com.google.gson.annotations.SerializedName

data class RatingOption(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("icon_code")
    val iconCode: String,
    @SerializedName("icon_name")
    val iconName: String,
    val id: String,
    val status: String,
    val title: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    val value: String
)
