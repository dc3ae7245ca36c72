package app.ui.listener;

import com.zallalin.f.fake.messenger.adapter.HorizontalCarouselRecyclerView;

import app.ui.ids.ViewIds;
import app.model.ImageItem;
import app.model.MediaContent;
import i.i_2;
import i.k.a.b;
import i.k.b.e_2;

public final class AvatarSelectedHandler extends e_2 
    implements b<Integer, ImageItem, i_2> {
    public final AvatarOwner owner;

    /**
     * Scrolls the carousel to the picked position and passes the item as MediaContent to
     * m.a.a.c_2.b().b. It then finishes the activity, so this runs once per pick.
     */
    @Override
    public Object a(Object p1, Object p2) {
        int position = ((Number)p1).intValue();
        ImageItem item = (ImageItem)p2;
        HorizontalCarouselRecyclerView recyclerView = (HorizontalCarouselRecyclerView)this.owner.activity.findCachedViewById(ViewIds.recyclerAvatar);
        recyclerView.smoothScrollToPosition(position);
        m.a.a.c_2.b().b(new MediaContent(item));
        this.owner.activity.finish();
        return i_2.a;
    }

    public AvatarSelectedHandler(AvatarOwner owner) {
        super(2);
        this.owner = owner;
    }
}
