/*
 * Callback that receives the parsed tag questions once a tag-list request succeeds.
 */
package com.priretia.mytarotadvisornet.ui.usertags;

import com.priretia.mytarotadvisornet.Object.TagsModel;

import java.util.ArrayList;

public interface ITags_Presenter {
    public void getList(ArrayList<TagsModel> tagsModelArrayList);
}
