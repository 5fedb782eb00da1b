/*
 * Lets the user attach a reminder message and a time to a calendar day, schedules a notification
 * for it, and keeps a list of the saved reminders. onCreate wires the views, reads the clicked day
 * and zero-based month from the launching intent, and calls loadEvents. loadEvents seeds and
 * parses a JSON array stored under "events" in the CALCULATERPREF preferences and fills the list
 * from it. On submit, the day and time become a date in 2021; a future date gets an alarm through
 * scheduleNotification, its entry is appended to the stored array, and the list is reloaded.
 * Banner and full-screen ads load only when the network check passes.
 */
package com.daldalin.calendarapp;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.daldalin.calendarapp.adapter.EventAdapter;
import com.daldalin.calendarapp.model.EventItem;
import com.daldalin.calendarapp.receiver.MyEventNotificationReceiver;
import com.daldalin.calendarapp.util.DateDifference;
import com.daldalin.calendarapp.util.DateTimeUtils;
import com.daldalin.calendarapp.util.LocalizedText;
import com.daldalin.calendarapp.util.NetworkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventNotificationActivity extends AppCompatActivity {
    /**
     * The activity itself, used as the context for dialogs, the adapter and the time picker.
     */
    private Context context = this;
    private EditText messageEdit;
    private TextView dateView;
    private Button submitButton, timeButton;
    private ImageView timeView;
    private AdView adView;
    private InterstitialAd interstitialAd;
    NetworkUtils adHelper;
    /**
     * Zero-based month from the launching intent, following the Calendar.MONTH convention, so 0
     * means January; it is 0 when the extra is absent and places the alarm in that month.
     */
    int month;
    SharedPreferences prefs;
    private ListView eventList;
    SharedPreferences.Editor prefsEditor;
    static EventAdapter eventAdapter;
    List<EventItem> events;
    /**
     * Last JSON text read from preferences under "events".
     */
    String eventsJson;

    /**
     * Extras do not count when intents are matched, so each event gets its own request code,
     * derived from its id; otherwise FLAG_UPDATE_CURRENT would rewrite one shared PendingIntent
     * and a second event would replace the alarm of the first.
     */
    private void scheduleNotification(Notification notification, long delay, String notifiction_id) {

        // When the alarm fires, the broadcast goes to this receiver class, and the built
        // notification travels with it as a Parcelable extra.
        Intent notificationIntent = new Intent(this, MyEventNotificationReceiver.class);
        notificationIntent.putExtra(notifiction_id, 1);
        notificationIntent.putExtra(MyEventNotificationReceiver.NOTIFICATION, notification);
        notificationIntent.putExtra("notification_id", notifiction_id);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, notifiction_id.hashCode(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The delay counts on the elapsed-realtime clock, which keeps running during sleep and
        // ignores wall-clock changes; a delay of 90000 fires 90 seconds from now.
        long futureInMillis = SystemClock.elapsedRealtime() + delay;
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // On API 19 and later, set() lets the system batch the alarm, so it can be delivered
        // somewhat late; the WAKEUP type wakes the device to deliver it.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent);
    }

    /**
     * Builds a notification with a fixed app title and the reminder text as its body, plus the
     * default notification sound, a red light and a vibration pattern.
     */
    private Notification buildNotification(String event){
        Notification.Builder builder = new Notification.Builder(this);
        builder.setContentTitle("मराठी दिनदर्शिका २०२१");
        builder.setContentText(event);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        // The pattern alternates off and on durations in milliseconds, starting with off: 1s off,
        // 1s on, 1s off, 1s on, 1s off.
        builder.setVibrate(new long[] { 1000, 1000, 1000, 1000, 1000});
        // The light blinks red, 3 seconds on and 3 seconds off.
        builder.setLights(Color.RED, 3000, 3000);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        return builder.getNotification();
    }

    /**
     * Redraws the list from the adapter's current data, from anywhere in the app. It does nothing
     * when there is no adapter, which is the case before any stored event has been loaded or after
     * onDestroy.
     */
    public static void refreshEventList(){
        if(eventAdapter!=null)
            eventAdapter.notifyDataSetChanged();
    }


    private void showInterstitialAd(){
        // Shows the ad only once loading has finished; otherwise the call does nothing.
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }
    }

    /**
     * Shows a modal message that closes only through its button, because the dialog is not
     * cancelable, so back presses and outside taps are ignored.
     */
    public void showMessageDialog(String message){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_alert_error_dialog_layout);
        final TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        text.setText(message);
        ImageView image = (ImageView) dialog.findViewById(R.id.image_dialog);
        image.startAnimation(AnimationUtils.loadAnimation(context, R.anim.pulse));
        image.setVisibility(View.GONE);
        // set the custom dialog components - text, image and button
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        // if button is clicked, close the custom dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }


    /**
     * Rebuilds the list from storage and is called on start and after each save. It first makes
     * sure the key holds at least an empty array.
     */
    public void loadEvents(){
        // An empty default means the key has never been written.
        eventsJson = prefs.getString("events", "");
        if(eventsJson.equals("")){
            JSONArray jsonArray = new JSONArray();
            // commit writes synchronously, so the read just below already sees "[]".
            prefsEditor.putString("events", jsonArray.toString()).commit();
        }
        try {
            eventsJson = prefs.getString("events", "");
            JSONArray jsonArray = new JSONArray(eventsJson);
            // An empty array hides the list and leaves any old adapter untouched.
            if(jsonArray.length()>0) {
                eventList.setVisibility(View.VISIBLE);
                events = new ArrayList<EventItem>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each entry needs all four string keys. getString throws on a missing key,
                    // which ends the whole load in the catch below and leaves the list as it was.
                    JSONObject obj = jsonArray.getJSONObject(i);
                    EventItem item = new EventItem();
                    item.setEventId(obj.getString("event_id"));
                    item.setEventName(obj.getString("event_name"));
                    item.setEventTime(obj.getString("event_time"));
                    item.setEventDate(obj.getString("event_date"));
                    events.add(item);
                }
                // The adapter is held in a static field so refreshEventList can reach it from
                // outside this activity. onDestroy lets it go with the activity.
                eventAdapter = new EventAdapter(context, events);
                eventList.setAdapter(eventAdapter);
                eventAdapter.notifyDataSetChanged();
            }else{
                eventList.setVisibility(View.GONE);
            }
        }catch (JSONException jex){

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_notification);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        messageEdit = (EditText) findViewById(R.id.edtMessage);
        dateView = (TextView) findViewById(R.id.textDate);
        submitButton = (Button) findViewById(R.id.btnSubmit);
        timeButton = (Button) findViewById(R.id.btnTime);
        // The time button starts at the current time, which is used if the user never opens the
        // picker.
        timeButton.setText(DateTimeUtils.getTimeString());
        timeView = (ImageView) findViewById(R.id.edtTime);
        eventList = (ListView) findViewById(R.id.eventList);
        // Stays hidden until loadEvents finds at least one event.
        eventList.setVisibility(View.GONE);
        // prefs and the editor must exist before loadEvents, which both reads and writes them.
        prefs = getApplicationContext().getSharedPreferences("CALCULATERPREF", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        loadEvents();
        Intent intent = getIntent();
        String clickedDate = intent.getStringExtra("date");
        month = intent.getIntExtra("month", 0);
        // The label is the clicked day text followed by the year; submit later parses the first
        // word of this label as the day of month.
        dateView.setText(clickedDate+" २०२१");
        timeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the current time and uses the 24-hour mode.
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // The time is written as H:M without padding, so 9 and 5 give "9:5".
                        // Submit splits it on ":" and uses parseInt, so the missing zero does no
                        // harm.
                        timeButton.setText( selectedHour + ":" + selectedMinute);
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reminder needs at least 5 characters. Shorter input shows an error and resets
                // both the time and the message.
                if(messageEdit.getText().toString().equals("") || messageEdit.getText().toString().length()<5){
                    showMessageDialog("कृपया काहीतरी माहिती जोडा");
                    timeButton.setText(DateTimeUtils.getTimeString());
                    messageEdit.setText("");
                    messageEdit.requestFocus();
                }else {
                    String time = timeButton.getText().toString();
                    String date = dateView.getText().toString();
                    // For example, "9:5" gives hours 9 and minutes 5, and "14:30" gives 14 and 30.
                    String[] times = time.split(":");
                    int hours = Integer.parseInt(times[0]);
                    int minutes = Integer.parseInt(times[1]);
                    // The day is the first space-separated word of the label, converted from
                    // Devanagari digits before parsing, so the label has to begin with the day.
                    date = date.split(" ")[0];
                    date = date.trim();
                    date = LocalizedText.devanagariToNumber(date);
                    int dayOfMonth = Integer.parseInt(date);
                    Date d = Calendar.getInstance().getTime();
                    Calendar cal_alarm_set = Calendar.getInstance();
                    // The alarm falls on the chosen minute itself, at zero seconds.
                    cal_alarm_set.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // The reminder is always placed in 2021, in the zero-based month taken from
                    // the intent.
                    cal_alarm_set.set(Calendar.YEAR, 2021);
                    cal_alarm_set.set(Calendar.MONTH, month);
                    cal_alarm_set.set(Calendar.HOUR_OF_DAY, hours);
                    cal_alarm_set.set(Calendar.MINUTE, minutes);
                    cal_alarm_set.set(Calendar.SECOND, 0);
                    cal_alarm_set.set(Calendar.MILLISECOND, 0);
                    cal_alarm_set.getTimeInMillis();
                    Date dateToSet = cal_alarm_set.getTime();
                    // The stored date string looks like "15/03/2021 09:05:00".
                    DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                    format.format(d);
                    String dateSet = format.format(dateToSet);
                    // Only a time later than now gets an alarm; a past time or the current moment
                    // shows an error instead.
                    if (dateToSet.after(d)) {
                        // The result is treated as seconds. Its sign is dropped, so the order of
                        // the arguments does not matter, and it is then multiplied by 1000 to get
                        // milliseconds. For example, a target of 10:00:00 with now at 09:58:30
                        // gives 90, so the delay is 90000.
                        Long long_period = DateDifference.secondsBetween(dateToSet, d);
                        if(long_period<0)
                            long_period = long_period * -1;
                        long_period = long_period*1000;
                        // This timestamp is the event's stored id and, through its hash, the
                        // PendingIntent request code.
                        String timestamp_s = DateTimeUtils.getTimestamp();
                        scheduleNotification(buildNotification(messageEdit.getText().toString()), long_period, timestamp_s);
                        EventItem item = new EventItem();
                        item.setEventId(timestamp_s);
                        item.setEventName(messageEdit.getText().toString());
                        item.setEventTime(timeButton.getText().toString());
                        item.setEventDate(dateSet);
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("event_id", timestamp_s);
                            obj.put("event_name", messageEdit.getText().toString());
                            obj.put("event_time", timeButton.getText().toString());
                            obj.put("event_date", dateSet);
                        }catch (JSONException jce){

                        }
                        try {
                            // Rereads the stored array, appends the new entry and commits it.
                            // loadEvents then rebuilds the adapter from storage so the list shows
                            // the new reminder.
                            eventsJson = prefs.getString("events", "");
                            JSONArray jsonArray = new JSONArray(eventsJson);
                            jsonArray.put(obj);
                            prefsEditor.putString("events", jsonArray.toString()).commit();
                            loadEvents();
                        }catch (JSONException jex){
                        }

                    }else{
                        showMessageDialog("मागच्या तारखेला स्मरणपत्र टाकण्यास असमर्थ");

                    }

                    // Both branches reset the time to now and clear the message.
                    timeButton.setText(DateTimeUtils.getTimeString());
                    messageEdit.setText("");
                }
            }
        });
        adHelper = new NetworkUtils(context);
        adView=(AdView)findViewById(R.id.adView);
        // Without network, no interstitial is created and the banner stays hidden.
        if(NetworkUtils.isNetworkAvailable()) {
            adView.setVisibility(View.VISIBLE);
            interstitialAd = new InterstitialAd(EventNotificationActivity.this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            // The full-screen ad appears over this screen as soon as it finishes loading.
            interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    showInterstitialAd();

                }
            });
            AdRequest adRequest1 = new AdRequest.Builder().build();
            // A banner that fails to load is hidden so it takes no space.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    adView.setVisibility(View.GONE);
                }
                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
            adView.loadAd(adRequest1);
        }else{
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed whatever the network is now, even if it never loaded.
        if (adView != null) {
            adView.destroy();
        }
        eventAdapter = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused here and resumed in onResume, in each case only if the network
        // check passes at that moment.
        if(NetworkUtils.isNetworkAvailable()) {
            if (adView != null) {
                adView.pause();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(NetworkUtils.isNetworkAvailable()) {
            if (adView != null) {
                adView.resume();
            }
        }
    }
}
