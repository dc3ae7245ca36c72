package app.ui.listener;

import com.zallalin.f.fake.messenger.adapter.HorizontalCarouselRecyclerView;
import com.zallalin.f.fake.messenger.ui.activity.ChooseAvatarActivity;

import app.ui.ids.ViewIds;
import app.model.ImageItem;
import app.model.MediaContent;
import org.greenrobot.eventbus.EventBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AvatarSelectedHandler extends Lambda<Unit> 
    implements Function2<Integer, ImageItem, Unit> {
    public final ChooseAvatarActivity owner;

    /**
     * Scrolls the carousel to the picked position and passes the item as MediaContent to
     * EventBus.getDefault().post. It then finishes the activity, so this runs once per pick.
     */
    @Override
    public Unit invoke(Integer pickedPosition, ImageItem item) {
        int position = ((Number)pickedPosition).intValue();
        HorizontalCarouselRecyclerView recyclerView = (HorizontalCarouselRecyclerView)this.owner.findCachedViewById(ViewIds.recyclerAvatar);
        recyclerView.smoothScrollToPosition(position);
        EventBus.getDefault().post(new MediaContent(item));
        this.owner.finish();
        return Unit.INSTANCE;
    }

    public AvatarSelectedHandler(ChooseAvatarActivity owner) {
        super(2);
        this.owner = owner;
    }
}
