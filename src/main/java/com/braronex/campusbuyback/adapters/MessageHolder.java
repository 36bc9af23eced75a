/*
 * Renders one chat message as a right-side bubble when the sender's user id equals the customer id
 * of the cached logged-in user, and as a left-side bubble otherwise; the other side is hidden. The
 * header line is the sender name, a newline and a timestamp reformatted by getDate. getDate
 * memoizes its results in a static map shared by all message holders, so each distinct raw
 * timestamp is parsed or rejected at most once.
 */
package com.braronex.campusbuyback.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.utils.cache.UserDataCache;
import com.braronex.campusbuyback.utils.helpers.views.SmartTextView;
import com.braronex.campusbuyback.utils.services.schemas.chat.Message;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class MessageHolder extends SmartRecycleHolders<Message> {

    @BindView(R.id.msg_left)
    RelativeLayout msg_left;

    @BindView(R.id.messageTextView_left)
    SmartTextView messageTextView_left;

    @BindView(R.id.messengerTextView_left)
    SmartTextView messengerTextView_left;

    @BindView(R.id.messengerImageView_left)
    ImageView messengerImageView_left;

    @BindView(R.id.msg_right)
    RelativeLayout msg_right;

    @BindView(R.id.messageTextView_right)
    SmartTextView messageTextView_right;

    @BindView(R.id.messengerTextView_right)
    SmartTextView messengerTextView_right;

    @BindView(R.id.messengerImageView_right)
    ImageView messengerImageView_right;

    // cache of raw timestamp -> formatted date
    private static final HashMap<String, String> dates = new HashMap<>();

    public MessageHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Message item, int position) {
        String mname = item.getName();
        String mmsg = item.getText();
        String mdate = getDate(item);

        // Both branches set the visibility of both containers, so a recycled view never shows two
        // bubbles or a stale side.
        if (item.getUserId().equals(UserDataCache.getUser(itemView.getContext()).getData().getCustomerId())) {
            msg_right.setVisibility(View.VISIBLE);
            msg_left.setVisibility(View.GONE);
            // messageTextView_* receives the name and date, while messengerTextView_* receives the
            // message body.
            messageTextView_right.setText(mname + "\n" + mdate);
            messengerTextView_right.setText(mmsg);
            messengerTextView_right.setTextIsSelectable(true);
            messengerImageView_right.setVisibility(View.VISIBLE);
        } else {
            msg_left.setVisibility(View.VISIBLE);
            msg_right.setVisibility(View.GONE);
            messageTextView_left.setText(mname + "\n" + mdate);
            messengerTextView_left.setText(mmsg);
            messengerTextView_left.setTextIsSelectable(true);
            messengerImageView_left.setVisibility(View.VISIBLE);
        }
    }

    public String getDate(Message item) {
        try {
            String timestamp = item.getTimestamp();
            // The formatters are created only on a cache miss.
            if (dates.get(timestamp) == null) {
                // Raw timestamps are read as day:month:year hour:minute:second on a 24-hour clock.
                // They are shown as 12-hour time with an AM/PM marker, then the short month name,
                // the day and the four-digit year. Locale.US keeps the month names and the marker
                // in English whatever the device locale is.
                SimpleDateFormat storedFormat = new SimpleDateFormat("dd:MM:yyyy HH:mm:ss", Locale.US);
                SimpleDateFormat shownFormat = new SimpleDateFormat("h:mma, MMM d yyyy", Locale.US);
                Date sentDate = storedFormat.parse(timestamp);
                dates.put(timestamp, shownFormat.format(sentDate));
            }
            return dates.get(timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // unparsable timestamps are shown as they are
        dates.put(item.getTimestamp(), item.getTimestamp());
        return dates.get(item.getTimestamp());
    }

}
