/*
 * Holds one chat message payload as flat string properties, each bound to a snake_case JSON key by
 * Gson's SerializedName on its backing field. Since every property has a default, Kotlin also
 * emits a no-argument constructor, so Gson can build an instance through it and any key absent
 * from the JSON keeps its default.
 */
package com.priretia.mytarotadvisornet.Object.FirebaseChatModel

import com.google.gson.annotations.SerializedName

/**
 * Numeric-looking values stay strings: create_transaction, receiver_id, sender_id and status
 * default to "0", email_notification_enabled to "1", and every other property to an empty string.
 * As a data class, equality and copy() cover all properties, so copy(msg_text = x) changes only
 * that one.
 */
data class PayloadFb(

	@field:SerializedName("app_version")
	val app_version: String = "",

	@field:SerializedName("device_type")
	val device_type: String = "",

	@field:SerializedName("auth_key")
	val auth_key: String = "",

	@field:SerializedName("client_gender")
	val client_gender: String = "",

	@field:SerializedName("create_transaction")
	val create_transaction: String = "0",

	@field:SerializedName("email_notification_enabled")
	val email_notification_enabled: String = "1",

	@field:SerializedName("message_review_id")
	val message_review_id: String = "",

	@field:SerializedName("message_show_status")
	val message_show_status: String = "",

	@field:SerializedName("message_status")
	val message_status: String = "",

	@field:SerializedName("message_type")
	val message_type: String = "",

	@field:SerializedName("msg_date")
	val msg_date: String = "",

	@field:SerializedName("msg_text")
	val msg_text: String = "",

	@field:SerializedName("receiver_app")
	val receiver_app: String = "",

	@field:SerializedName("receiver_displayname")
	val receiver_displayname: String = "",

	@field:SerializedName("receiver_id")
	val receiver_id: String = "0",

	@field:SerializedName("receiver_type")
	val receiver_type: String = "",

	@field:SerializedName("request_type")
	val request_type: String = "",

	@field:SerializedName("response_time")
	val response_time: String = "",

	@field:SerializedName("review_status")
	val review_status: String = "",

	@field:SerializedName("sender_app")
	val sender_app: String = "",

	@field:SerializedName("sender_displayname")
	val sender_displayname: String = "",

	@field:SerializedName("sender_id")
	val sender_id: String = "0",

	@field:SerializedName("sender_type")
	val sender_type: String = "",

	@field:SerializedName("status")
	val status: String = "0",

	@field:SerializedName("uid")
	val uid: String = "",

	@field:SerializedName("video_url")
	val video_url: String = ""
)
