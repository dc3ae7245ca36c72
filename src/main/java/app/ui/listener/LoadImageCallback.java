/*
 * Image-picker callback for the profile settings screen. It stores the picked URI string in the
 * activity's avatarPath and loads the image into avatarView through Picasso at high priority with
 * no fade. The upload icon serves both as the placeholder and as the error image, so a failed load
 * looks like no choice was made, even though avatarPath already holds the URI.
 */
package app.ui.listener;

import android.net.Uri;

import com.zallalin.f.fake.messenger.blackpink.R;
import com.zallalin.f.fake.messenger.ui.activity.SettingProfileActivity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import imagepicker.OnImagePickedListener;

public final class LoadImageCallback implements OnImagePickedListener {
    public final SettingProfileActivity activity;

    public LoadImageCallback(SettingProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImagePicked(Uri uri) {
        String path = uri.toString();
        this.activity.avatarPath = path;
        Picasso picasso = Picasso.get();
        RequestCreator request = picasso.load(uri);
        request.noFade();
        request.placeholder(R.drawable.ic_up_photo);
        request.error(R.drawable.ic_up_photo);
        request.priority(Picasso.Priority.HIGH);
        request.into(this.activity.avatarView, null);
    }
}
