/*
 * Dialog click handler that leaves the group chat for InformPersonalInfoActivity and passes along
 * which room is being left.
 */
package app.ui.listener;

import android.content.DialogInterface;
import android.content.Intent;

import app.selfie.ui.ChatGroupFragment;
import com.zallalin.f.fake.messenger.ui.activity.ChatGroupActivity;
import com.zallalin.f.fake.messenger.ui.activity.InformPersonalInfoActivity;

public final class OpenPersonalInfoListener implements DialogInterface.OnClickListener {
    public final ChatGroupActivity activity;

    public final void onClick(DialogInterface dialog, int which) {
        ChatGroupActivity chatActivity = this.activity;
        if (chatActivity == null) {
            throw null;
        } else {
            Intent intent = new Intent(chatActivity, InformPersonalInfoActivity.class);
            // The extras carry a true isShowSwitchRoom flag and the current chat fragment's
            // groupId as id_old_room. The room id is null when the activity has no chat fragment.
            intent.putExtra("isShowSwitchRoom", true);
            String groupId = null;
            ChatGroupFragment chatFragment = chatActivity.getChatFragment();
            if(chatFragment !=null) {
                groupId = chatFragment.groupId;
            }
            intent.putExtra("id_old_room", groupId);
            chatActivity.startActivity(intent);
            // The chat activity is finished right after starting the new screen, so pressing Back
            // from that screen does not return to it.
            chatActivity.finish();
        }
    }

    public OpenPersonalInfoListener(ChatGroupActivity chatActivity) {
        this.activity = chatActivity;
    }
}
