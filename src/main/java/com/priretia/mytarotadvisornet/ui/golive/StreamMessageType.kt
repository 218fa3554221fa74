/*
 * Names the live-stream message kinds. toString gives each name in lower case, so SM_AUDIO_CALL
 * prints as "sm_audio_call". String templates and concatenation therefore get the lower-case form,
 * while name keeps the upper-case one. valueOf expects the upper-case name, so a toString result
 * must be uppercased before it can be parsed back.
 */
package com.priretia.mytarotadvisornet.ui.golive

enum class StreamMessageType {
    SM_TEXT,
    SM_PHOTO,
    SM_CHAT,
    SM_JOIN,
    SM_LEFT,
    SM_LIKE,
    SM_GIFT,
    SM_QUESTION,
    SM_QUESTION_STATUS,
    SM_INFO,
    SM_CHAT_REQUEST,
    SM_HOST_VIDEO,
    SM_PAUSE,
    SM_RESUME,
    SM_AUDIO_CALL,
    SM_AUDIO_CALL_STATUS,
    SM_END_AUDIO_CALL,
    SM_CLIENT_REJECT_CALL,
    SM_CLIENT_CANCEL_CALL,
    SM_CLIENT_MISS_CALL,
    SM_AUDIO_CALL_PAUSE,
    SM_AUDIO_CALL_RESUME,
    SM_AUDIO_CALL_ACCEPTED;

    override fun toString(): String {
        // The when is exhaustive over all 23 constants, so adding a constant without a branch
        // fails to compile. Every branch yields the same as name.lowercase().
        return when(this) {
            SM_TEXT -> SM_TEXT.name.lowercase()
            SM_PHOTO -> SM_PHOTO.name.lowercase()
            SM_CHAT -> SM_CHAT.name.lowercase()
            SM_JOIN -> SM_JOIN.name.lowercase()
            SM_LEFT -> SM_LEFT.name.lowercase()
            SM_LIKE -> SM_LIKE.name.lowercase()
            SM_GIFT -> SM_GIFT.name.lowercase()
            SM_QUESTION -> SM_QUESTION.name.lowercase()
            SM_QUESTION_STATUS -> SM_QUESTION_STATUS.name.lowercase()
            SM_INFO -> SM_INFO.name.lowercase()
            SM_CHAT_REQUEST -> SM_CHAT_REQUEST.name.lowercase()
            SM_HOST_VIDEO -> SM_HOST_VIDEO.name.lowercase()
            SM_PAUSE -> SM_PAUSE.name.lowercase()
            SM_RESUME -> SM_RESUME.name.lowercase()
            SM_AUDIO_CALL -> SM_AUDIO_CALL.name.lowercase()
            SM_AUDIO_CALL_STATUS -> SM_AUDIO_CALL_STATUS.name.lowercase()
            SM_END_AUDIO_CALL -> SM_END_AUDIO_CALL.name.lowercase()
            SM_CLIENT_REJECT_CALL -> SM_CLIENT_REJECT_CALL.name.lowercase()
            SM_CLIENT_CANCEL_CALL -> SM_CLIENT_CANCEL_CALL.name.lowercase()
            SM_CLIENT_MISS_CALL -> SM_CLIENT_MISS_CALL.name.lowercase()
            SM_AUDIO_CALL_PAUSE -> SM_AUDIO_CALL_PAUSE.name.lowercase()
            SM_AUDIO_CALL_RESUME -> SM_AUDIO_CALL_RESUME.name.lowercase()
            SM_AUDIO_CALL_ACCEPTED -> SM_AUDIO_CALL_ACCEPTED.name.lowercase()
        }
    }
}
