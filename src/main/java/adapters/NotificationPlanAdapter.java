/*
 * RecyclerView adapter with two modes, fixed at construction. Mode 0 lists NotificationBO items,
 * each with a relative time label and select and remove icons. Any other mode lists PlanBO items
 * with a price, a validity text and a subscribe button. onCreateViewHolder inflates the matching
 * layout and records the parent's context, which plan binding later needs for the currency string,
 * so binding depends on a holder having been created first. Clicks go through
 * NotificationClickListener and ClickDispatcher, which receive this adapter, and texts switch
 * between English and Arabic through LocaleHelper.getLanguage().
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.databinding.LayoutRecyclerAvailablePrayRbtPlanBinding;
import kotlin.jvm.functions.Function2;
import androidx.core.content.ContextCompat;
import locale.LocaleHelper;
import ps.ooredoo.danden.R;
import ps.ooredoo.danden.models.NotificationBO;
import ps.ooredoo.danden.models.PaymentTermsBO;
import ps.ooredoo.danden.models.PlanBO;

public final class NotificationPlanAdapter extends RecyclerView.Adapter {
    // 0 shows notifications, any other value shows plans
    public final int mode;

    /**
     * Holds NotificationBO entries in mode 0 and PlanBO entries otherwise. A null notification
     * entry is shown as a loading row, and a null plan entry binds a null name and a price
     * beginning with "null".
     */
    public ArrayList items;
    /**
     * Set from the parent in onCreateViewHolder; plan binding throws if it is still unset.
     */
    public Context context;

    /**
     * Two-argument callback kept for the click helpers, which are given this adapter rather than
     * the callback itself.
     */
    public final Function2 listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both branches store the parent's context first, because plan binding reads it for the
        // currency label.
        switch (mode){
            case 0:
                this.context = parent.getContext();
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_notification, parent, false);
                return new NotificationViewHolder(view);
            default:
                this.context = parent.getContext();
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_available_pray_rbt_plan, parent, false);
                // i always holds the id of the view being looked up, so when a lookup returns null
                // the exception below names the first missing child.
                int i = R.id.actvPlanSubValidity;
                AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view2, R.id.actvPlanSubValidity);
                if (appCompatTextView != null) {
                    i = R.id.actvPlanTextSubtitle;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view2, R.id.actvPlanTextSubtitle);
                    if (appCompatTextView2 != null) {
                        i = R.id.actvSubscribeNow;
                        AppCompatButton appCompatButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(view2, R.id.actvSubscribeNow);
                        if (appCompatButton != null) {
                            i = R.id.const_red_square;
                            ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view2, R.id.const_red_square);
                            if (constraintLayout != null) {
                                i = R.id.img_praying_man;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view2, R.id.img_praying_man);
                                if (appCompatImageView != null) {
                                    // The root is passed to the binding twice, once as its root
                                    // and once as a layout field.
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view2;
                                    i = R.id.text_rbt_pray_man;
                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view2, R.id.text_rbt_pray_man);
                                    if (appCompatTextView3 != null) {
                                        i = R.id.text_rbt_pray_man_price;
                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view2, R.id.text_rbt_pray_man_price);
                                        if (appCompatTextView4 != null) {
                                            return new PrayPlanViewHolder(new LayoutRecyclerAvailablePrayRbtPlanBinding(constraintLayout2, appCompatTextView, appCompatTextView2, appCompatButton, constraintLayout, appCompatImageView, constraintLayout2, appCompatTextView3, appCompatTextView4, 11));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child view is absent from the inflated plan layout.
                throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(i)));
        }
    }

    @Override
    public int getItemCount() {
        // Both modes count every entry in items, including null placeholders.
        switch (mode){
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode){
            case 0:
                NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
                NotificationBO notificationBO = (NotificationBO) this.items.get(position);
                // A null entry is a placeholder row. Only the spinner is made visible, and the
                // other views keep whatever a recycled holder last showed.
                if (notificationBO == null) {
                    notificationViewHolder.loading.setVisibility(View.VISIBLE);
                    return;
                }
                // Only the last row shows the bottom view.
                notificationViewHolder.bottomView.setVisibility(position == this.items.size() - 1 ? View.VISIBLE : View.GONE);
                // Even rows other than the last get the pink background and all others get white.
                // With five items, rows 0 and 2 are pink, while 1, 3 and the last row 4 are white.
                // The visibility test repeats the last-row check, since the bottom view is gone
                // exactly when the row is not last.
                if (position % 2 == 0 && position != this.items.size() - 1 && notificationViewHolder.bottomView.getVisibility() == View.GONE) {
                    notificationViewHolder.topView.setBackgroundColor(ContextCompat.getColor(notificationViewHolder.itemView.getContext(), R.color.pink_notification_item_bg));
                } else {
                    notificationViewHolder.topView.setBackgroundColor(ContextCompat.getColor(notificationViewHolder.itemView.getContext(), R.color.white));
                }
                // Only notification type 2 shows the received icons; every other type hides them.
                if (notificationBO.getNotificationTypeId() == 2) {
                    notificationViewHolder.receivedIcons.setVisibility(View.VISIBLE);
                } else {
                    notificationViewHolder.receivedIcons.setVisibility(View.GONE);
                }
                notificationViewHolder.loading.setVisibility(View.GONE);
                String content = notificationBO.getContent();
                AppCompatTextView appCompatTextView = notificationViewHolder.description;
                appCompatTextView.setText(content);
                // NotificationClickListener gets mode 0 for the select icon and mode 1 for the
                // remove icon, both with the same notification.
                notificationViewHolder.selectIcon.setOnClickListener(new NotificationClickListener(this, notificationBO, 0));
                notificationViewHolder.removeIcon.setOnClickListener(new NotificationClickListener(this, notificationBO, 1));
                String createdAt = notificationBO.getCreatedAt();
                String str = "";
                try {
                    // The timestamp is parsed in the device's default time zone and subtracted
                    // from the current time. The elapsed milliseconds are converted to whole
                    // seconds, minutes, hours and days, each truncated.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date parse = simpleDateFormat.parse(createdAt);
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
                    long time = new Date().getTime() - parse.getTime();
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    long seconds = timeUnit.toSeconds(time);
                    long minutes = timeUnit.toMinutes(time);
                    long hours = timeUnit.toHours(time);
                    long days = timeUnit.toDays(time);
                    // A timestamp in the future gives a negative difference, which also falls into
                    // this first bucket.
                    if (seconds < 60) {
                        str = "الآن";
                        if (LocaleHelper.getLanguage().equals("en")) {
                            str = "Now";
                        }
                    } else if (minutes < 60) {
                        String str2 = minutes + " min";
                        String str3 = "دقيقة " + minutes + " ";
                        if (!LocaleHelper.getLanguage().equals("en")) {
                            str2 = str3;
                        }
                        str = str2 + "  ";
                    } else if (hours < 24) {
                        String str4 = hours + " hrs";
                        StringBuilder sb = new StringBuilder();
                        // The Arabic word is chosen by count: one form for 1, another for 2 and a
                        // third for any other value. The Arabic text ends in four spaces, because
                        // two are added here and two more below. For example, 90 minutes elapsed
                        // gives hours 1, which shows as "1 hrs  " in English.
                        sb.append(hours != 1 ? hours != 2 ? "ساعات" : "ساعتان" : "ساعة");
                        sb.append(' ');
                        sb.append(hours);
                        sb.append("  ");
                        String sb2 = sb.toString();
                        if (!LocaleHelper.getLanguage().equals("en")) {
                            str4 = sb2;
                        }
                        str = str4 + "  ";
                    } else {
                        // Week, month and year labels are not localized and use integer division
                        // with 30-day months and 360-day years. So 14 days gives "2 w", 30 days "4
                        // w", 45 days "1 m", 400 days "1 y" and exactly 360 days "12 m".
                        if (days >= 7) {
                            if (days > 360) {
                                str = (days / 360) + " y";
                            } else if (days > 30) {
                                str = (days / 30) + " m";
                            } else {
                                str = (days / 7) + " w";
                            }
                        } else if (days < 7) {
                            String str5 = days + " d";
                            String str6 = "يوم " + days + " ";
                            if (!LocaleHelper.getLanguage().equals("en")) {
                                str5 = str6;
                            }
                            str = str5 + "  ";
                        }
                    }
                } catch (ParseException e) {
                    str = "";
                }
                notificationViewHolder.timeAgo.setText(str);
                return;

            default:
                PrayPlanViewHolder prayPlanViewHolder = (PrayPlanViewHolder) holder;
                PlanBO planBO = (PlanBO) this.items.get(position);
                // A null plan binds a null name.
                String name = planBO != null ? planBO.getName() : null;
                prayPlanViewHolder.textPrayMan.setText(name);
                // The price is the subscription fee as a Double, then a space, then the currency
                // string; a fee of 5.0 becomes "5.0 " followed by that string.
                StringBuilder append = new StringBuilder().append(planBO != null ? Double.valueOf(planBO.getSubscriptionFees()) : null).append(' ');
                Context context2 = this.context;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                prayPlanViewHolder.textPrayManPrice.setText(append.append(context2.getString(R.string.text_curreny)).toString());
                // The dispatcher receives the plan, this adapter and the row position.
                prayPlanViewHolder.subscribeButton.setOnClickListener(new ClickDispatcher(planBO, this, position, 6));
                String str7 = "";
                PaymentTermsBO paymentTermsBO;
                PaymentTermsBO paymentTermsBO2;
                // Only en and ar set the validity text, each read from its own payment-terms field
                // and trimmed. A missing plan, payment terms or value gives an empty string. Any
                // other language leaves the text as the recycled holder last had it.
                if (LocaleHelper.getLanguage().equals("en")) {
                    String validity = (planBO == null || (paymentTermsBO2 = planBO.getPaymentTerms()) == null) ? null : paymentTermsBO2.getValidity();
                    if (validity != null) {
                        str7 = kotlin.text.StringsKt.trim((CharSequence) validity).toString();
                    }
                    prayPlanViewHolder.planSubValidity.setText(str7);
                } else if (LocaleHelper.getLanguage().equals("ar")) {
                    String validityAr = (planBO == null || (paymentTermsBO = planBO.getPaymentTerms()) == null) ? null : paymentTermsBO.getValidityAr();
                    if (validityAr != null) {
                        str7 = kotlin.text.StringsKt.trim((CharSequence) validityAr).toString();
                    }
                    prayPlanViewHolder.planSubValidity.setText(str7);
                }
                return;
        }
    }

    /**
     * Mode 1 names the list "list" in the null check and every other mode names it
     * "notifications"; a null list fails either way. The context is not set here but when the
     * first holder is created.
     */
    public NotificationPlanAdapter(ArrayList arrayList, Function2 listener, int mode) {
        if (mode!=1)
            Intrinsics.checkNotNullParameter(arrayList, "notifications");
        else
            Intrinsics.checkNotNullParameter(arrayList, "list");
        this.mode = mode;
        this.items = arrayList;
        this.listener = listener;
    }
}
