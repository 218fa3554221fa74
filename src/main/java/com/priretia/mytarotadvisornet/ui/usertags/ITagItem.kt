/*
 * Callback for a changed Tags item; TagsActivity implements it to track selections.
 */
package com.priretia.mytarotadvisornet.ui.usertags

import com.priretia.mytarotadvisornet.Object.Tags

interface ITagItem {

    fun getTag(tags: Tags)
}
