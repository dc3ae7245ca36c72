/*
 * Binds a list of Country entries to RecyclerView rows and sends row taps to a
 * CountryClickListener. Each row shows the country name and a flag image. Flag resource ids are
 * looked up by name the first time a country is bound and then stored back on that Country object,
 * so later binds reuse the stored id. The host passed in here is read by each click listener,
 * which casts it to CountryPicker.Host.
 */
package app.countrypicker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.countrypicker.listener.PickerHost;

import com.zallalin.f.fake.messenger.blackpink.R;
import com.zallalin.f.fake.messenger.library.countrypicker.Country;

import java.util.List;
import java.util.Locale;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {

    public Context context;
    public List<Country> countries;
    public PickerHost host;
    /**
     * Zero means no color was given, and rows are then drawn in black. Any other value is used
     * directly as an ARGB color.
     */
    public int textColor;

    public CountryAdapter(Context context, List<Country> countries, PickerHost host, int textColor) {
        this.context = context;
        this.countries = countries;
        this.host = host;
        this.textColor = textColor;
    }

    @Override
    public CountryAdapter.CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_country, parent, false
        );

        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CountryAdapter.CountryViewHolder holder, int position) {
        final Country country = countries.get(position);
        holder.title.setText(country.name);
        final int color = textColor;
        holder.title.setTextColor(color == 0 ? Color.BLACK : color);
        // Resolve the flag drawable lazily and cache it on the country
        if (country.flag == -1) {
            try {
                // Builds the drawable name from the lowercased code, so the code "US" looks up
                // "flag_us". Locale.ENGLISH keeps the lowercasing the same on devices whose locale
                // changes how letters such as "I" are lowercased.
                country.flag = context.getResources().getIdentifier("flag_" + country.code.toLowerCase(Locale.ENGLISH),
                        "drawable",
                        context.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
                // Keeps the -1 marker on failure, so no image is set now and the lookup is tried
                // again on the next bind.
                country.flag = -1;
            }
        }
        if (country.flag != -1) {
            holder.flag.setImageResource(country.flag);
        }
        // A new listener is made on every bind and captures this row's country, so a recycled
        // holder never reports the country it showed before.
        holder.root.setOnClickListener(new CountryClickListener(this, country));
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder {

        public ImageView flag;
        public TextView title;
        public LinearLayout root;

        public CountryViewHolder(View view) {
            super(view);

            // These ids come from the item_country layout, and each cast assumes the view type
            // that layout declares.
            this.flag = (ImageView) view.findViewById(R.id.country_flag);
            this.title = (TextView) view.findViewById(R.id.country_title);
            this.root = (LinearLayout) view.findViewById(R.id.rootView);
        }
    }
}
