package app.ui.listener;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import app.ui.ids.ViewIds;
import com.zallalin.f.fake.messenger.ui.activity.ChoiceColorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TryColorHandler extends Lambda<Unit> 
    implements Function2<Integer, Integer, Unit> {
    public final ChoiceColorActivity owner;

    /**
     * position is only read. color is the chosen color: it is stored on the activity and shown as a
     * rounded background behind the message. A null color ends in a NullPointerException.
     */
    @Override
    public final Unit invoke(Integer position, Integer color) {
        ((Number) position).intValue();
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(25F);
        if (color != null) {
            drawable.setColor(color.intValue());
            this.owner.selectedColor = color;
            TextView textView = (TextView)this.owner.findCachedViewById(ViewIds.textViewTryColorMessage);
            Intrinsics.checkNotNullExpressionValue(textView, "textViewTryColorMessage");
            textView.setBackground(drawable);
        } else {
              Intrinsics.throwNpe();
              throw null;
        }

        return Unit.INSTANCE;
    }


    public TryColorHandler(ChoiceColorActivity owner) {
        // 2 matches the two parameters that invoke takes.
        super(2);
        this.owner = owner;
    }
}
