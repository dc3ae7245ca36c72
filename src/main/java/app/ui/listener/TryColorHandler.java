package app.ui.listener;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import app.ui.ids.ViewIds;
import i.i_2;
import i.k.a.b;
import i.k.b.d_2;
import i.k.b.e_2;

public final class TryColorHandler extends e_2 
    implements b<Integer, Integer, i_2> {
    public final AvatarOwner owner;

    /**
     * p1 is read but not used. p2 is the chosen color: it is stored on the activity and shown as a
     * rounded background behind the message. A null color ends in throw null.
     */
    @Override
    public final Object a(Object p1, Object p2) {
        ((Number) p1).intValue();
        Integer color = (Integer) p2;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(25F);
        if (color != null) {
            drawable.setColor(color.intValue());
            this.owner.activity.selectedColor = color;
            TextView textView = (TextView)this.owner.activity.findCachedViewById(ViewIds.textViewTryColorMessage);
            d_2.a(textView, "textViewTryColorMessage");
            textView.setBackground(drawable);
        } else {
              d_2.a();
              throw null;
        }

        return i_2.a;
    }


    public TryColorHandler(AvatarOwner owner) {
        // 2 matches the two parameters that a takes.
        super(2);
        this.owner = owner;
    }
}
