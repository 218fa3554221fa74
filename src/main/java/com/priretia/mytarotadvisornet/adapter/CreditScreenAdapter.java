package com.priretia.mytarotadvisornet.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.priretia.mytarotadvisornet.Object.InAppPurchaseServer;
import com.priretia.mytarotadvisornet.databinding.CreditItemmsBinding;
import com.priretia.mytarotadvisornet.ui.topup.IinaApp;

import java.util.ArrayList;

/**
 * Credit packs of the top-up screen, one row a pack: icon, credits, price and description. A tap
 * on the row hands the pack to IinaApp.onClickBuyButton, which starts the store's purchase flow.
 * The price shown is the store's local price (set by InAppBiling.ValidateFromSku), or the server
 * price until the store has answered.
 */
public class CreditScreenAdapter extends BaseAdapter {
    private final Context context;
    private final Activity activity;
    private final ArrayList<InAppPurchaseServer> inapps;
    private final IinaApp iinaApp;
    /** The screen's own click handler, kept as the caller passes it; the rows don't need it. */
    private final View.OnClickListener onClickListener;

    public CreditScreenAdapter(Context context, Activity activity, ArrayList<InAppPurchaseServer> inapps,
                               IinaApp iinaApp, View.OnClickListener onClickListener) {
        this.context = context;
        this.activity = activity;
        this.inapps = inapps;
        this.iinaApp = iinaApp;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return inapps.size();
    }

    @Override
    public InAppPurchaseServer getItem(int position) {
        return inapps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CreditItemmsBinding binding;
        if (convertView == null) {
            binding = CreditItemmsBinding.inflate(LayoutInflater.from(activity), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (CreditItemmsBinding) convertView.getTag();
        }
        final InAppPurchaseServer inApp = inapps.get(position);

        String credits = inApp.getCredits() == null ? "" : inApp.getCredits();
        String unit = "minutes".equals(inApp.getProduct_type()) ? " Live Chat Credits" : " Credits";
        binding.credits.setText(credits);
        binding.tvCredits.setText(credits + unit);
        String price = inApp.getPrice() != null && !inApp.getPrice().isEmpty()
                ? inApp.getPrice() : inApp.getProduct_price_server();
        binding.creditsTxtview.setText(price);
        binding.description.setText(inApp.getDescription());
        if (inApp.getIcon() != null && !inApp.getIcon().isEmpty()) {
            Glide.with(context).load(inApp.getIcon()).into(binding.ivCreditsItem);
        }

        // The listener is set on every bind, so a recycled row buys the pack now at its position.
        View.OnClickListener buy = v -> iinaApp.onClickBuyButton(inApp);
        binding.constraintLayout.setOnClickListener(buy);
        binding.creditsTxtview.setOnClickListener(buy);
        return convertView;
    }
}
