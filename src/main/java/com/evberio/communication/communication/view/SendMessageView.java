/*
 * Runs the chat input bar: the inflated layout holds a text input, record, keyboard, emoji, send
 * and add buttons, an emoji panel and an app grid. onClick switches between text mode and
 * hold-to-talk mode and opens one panel at a time, hiding the other panel and the soft keyboard
 * whenever a panel opens. Text goes out through onSendClick. A press on the record button starts a
 * MediaRecorder writing to a cache file, and the release stops it and either hands the path and
 * length to onPanelAction or deletes the file. initApps loads the apps for the ids set by
 * setAppIds and fills the app grid.
 */
package com.evberio.communication.communication.view;

import android.content.Context;
import android.media.MediaRecorder;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberio.common.utils.ToastUtils;
import com.evberio.communication.R;
import com.evberio.communication.common.marketapplition.ApplicationItem;
import com.evberio.communication.common.marketapplition.ApplicationManager;
import com.evberio.communication.communication.activity.AppTaskFragmentActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The message input bar: text with emoji, hold-to-talk voice, and a panel of apps (picture,
 * position).
 */
public class SendMessageView extends LinearLayout implements View.OnClickListener {

    /**
     * onSendClick: the send button was tapped with this text. onPanelAction: a voice message was
     * recorded to the file path, seconds long.
     */
    public interface OnSendMessageListener {
        /**
         * Gets the raw input text, which may be blank; the input is cleared right after the call.
         */
        void onSendClick(String content);

        /**
         * Gets the absolute path of the AMR file and its length in whole seconds, at least 1; in
         * this case the file is not deleted, so it stays on disk for the listener.
         */
        void onPanelAction(String path, int seconds);
    }

    private EditText input;
    private Button voiceButton;
    private Button keyboardButton;
    private Button recordButton;
    private Button faceButton;
    private Button sendButton;
    private Button addButton;
    private FacePagerView facePanel;
    private GridView appPanel;

    private OnSendMessageListener listener;
    private ApplicationManager.OnFinishLoad appsListener;
    /**
     * Empty until setAppIds, so calling initApps before it loads with no ids.
     */
    private String[] appIds = new String[0];
    /**
     * Filled by initApps and read by position in AppAdapter and the grid click handler, so its
     * order is the grid order.
     */
    private final List<ApplicationItem> apps = new ArrayList<ApplicationItem>();

    /**
     * Non-null only while a recording runs; startRecording sets it, and stopRecording or a failed
     * start releases and clears it.
     */
    private MediaRecorder recorder;
    private File recordFile;
    /**
     * Wall-clock time at which the recorder started, used to work out the length in seconds.
     */
    private long recordStart;

    public SendMessageView(Context context) {
        super(context);
        init();
    }

    public SendMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // Inflating with this view as root attaches the layout's views, so the findViewById calls
        // below find them inside this view.
        LayoutInflater.from(getContext()).inflate(R.layout.commu_send_message_view, this);
        input = (EditText) findViewById(R.id.commu_et_sendmessage);
        voiceButton = (Button) findViewById(R.id.commu_btn_voice);
        keyboardButton = (Button) findViewById(R.id.commu_btn_keyborad);
        recordButton = (Button) findViewById(R.id.commu_chat_record);
        faceButton = (Button) findViewById(R.id.commu_btn_face);
        sendButton = (Button) findViewById(R.id.commu_btn_send);
        addButton = (Button) findViewById(R.id.commu_btn_add);
        facePanel = (FacePagerView) findViewById(R.id.commu_chat_face_choose);
        appPanel = (GridView) findViewById(R.id.commu_chat_app_choose);
        facePanel.setEditText(input);
        voiceButton.setOnClickListener(this);
        keyboardButton.setOnClickListener(this);
        faceButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        input.setOnClickListener(this);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change, including the setText("") after a send, swaps the buttons: an empty
                // input shows add instead of send, so the two never show at once.
                boolean empty = s.length() == 0;
                sendButton.setVisibility(empty ? GONE : VISIBLE);
                addButton.setVisibility(empty ? VISIBLE : GONE);
            }
        });
        recordButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch is consumed, so the record button's own click handling never runs: a
                // press starts recording, and a release or cancel stops it.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startRecording();
                        recordButton.setText(R.string.commu_chat_record_send);
                        return true;
                    // The event's y is relative to the button, so any release at or below its top
                    // edge sends, including one dragged below the bottom or off to the side.
                    case MotionEvent.ACTION_UP:
                        recordButton.setText(R.string.commu_chat_record_str);
                        // Released above the button: the recording is dropped.
                        stopRecording(event.getY() >= 0);
                        return true;
                    // A cancelled gesture always drops the recording.
                    case MotionEvent.ACTION_CANCEL:
                        recordButton.setText(R.string.commu_chat_record_str);
                        stopRecording(false);
                        return true;
                    default:
                        return true;
                }
            }
        });
        appPanel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into apps because AppAdapter shows the same list in
                // the same order.
                ApplicationItem item = apps.get(position);
                // The task runs only when the item has one and this view sits in an
                // AppTaskFragmentActivity; otherwise the tap just closes the panels.
                if (item.getApplicationTask() != null && getContext() instanceof AppTaskFragmentActivity) {
                    ((AppTaskFragmentActivity) getContext()).startTask(item.getApplicationTask());
                }
                collapse();
            }
        });
    }

    public void setOnSendMessageListener(OnSendMessageListener listener) {
        this.listener = listener;
    }

    /**
     * Also told when initApps has made the apps.
     */
    public void setOnAppsLoadListener(ApplicationManager.OnFinishLoad listener) {
        // This listener is called after the grid and the add button have been updated, and it gets
        // the same result map.
        appsListener = listener;
    }

    public void setAppIds(String[] appIds) {
        this.appIds = appIds;
    }

    /**
     * Makes the apps of the ids given with setAppIds and shows them in the app panel.
     */
    public void initApps() {
        // Until onFinish runs, the panel keeps its previous adapter.
        ApplicationManager.load(getContext(), appIds, new ApplicationManager.OnFinishLoad() {
            @Override
            public void onFinish(Map<String, ApplicationItem> result) {
                apps.clear();
                // The grid follows the map's value order, and a repeated load replaces the list
                // instead of adding to it.
                apps.addAll(result.values());
                appPanel.setAdapter(new AppAdapter());
                // With no apps the add button is disabled, so the empty panel cannot be opened.
                addButton.setEnabled(!apps.isEmpty());
                if (appsListener != null) {
                    appsListener.onFinish(result);
                }
            }
        });
    }

    public void setHintText(String hint) {
        input.setHint(hint);
    }

    /**
     * Empties the input and closes the panels.
     */
    public void reset() {
        // Clearing the text also fires the watcher, which brings back the add button.
        input.setText("");
        collapse();
    }

    /**
     * Closes the emoji and app panels and the soft keyboard.
     */
    public void collapse() {
        facePanel.setVisibility(GONE);
        appPanel.setVisibility(GONE);
        hideSoftInput();
    }

    /**
     * The soft keyboard came up: it replaces the panels.
     */
    public void onKeyboardShown() {
        facePanel.setVisibility(GONE);
        appPanel.setVisibility(GONE);
    }

    /**
     * The soft keyboard went away: the input loses its focus unless a panel is open.
     */
    public void onKeyboardHidden() {
        // While a panel is open the input keeps its focus, because the panel has taken the
        // keyboard's place.
        if (facePanel.getVisibility() != VISIBLE && appPanel.getVisibility() != VISIBLE) {
            input.clearFocus();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id; every button registered in init and the input itself come here.
        int id = v.getId();
        if (id == R.id.commu_btn_send) {
            if (listener != null) {
                listener.onSendClick(input.getText().toString());
            }
            // The text went out (or was blank): the input is ready for the next one.
            input.setText("");
        } else if (id == R.id.commu_btn_voice) {
            // Voice mode closes the panels and the keyboard first, then swaps the input, emoji and
            // voice buttons for the record and keyboard buttons.
            collapse();
            input.setVisibility(GONE);
            faceButton.setVisibility(GONE);
            voiceButton.setVisibility(GONE);
            recordButton.setVisibility(VISIBLE);
            keyboardButton.setVisibility(VISIBLE);
        } else if (id == R.id.commu_btn_keyborad) {
            // This is the reverse swap back to text mode, followed by focus and the keyboard on
            // the input.
            recordButton.setVisibility(GONE);
            keyboardButton.setVisibility(GONE);
            input.setVisibility(VISIBLE);
            faceButton.setVisibility(VISIBLE);
            voiceButton.setVisibility(VISIBLE);
            showSoftInput();
        } else if (id == R.id.commu_btn_face) {
            // The emoji button toggles: when the panel is open it closes and the keyboard comes
            // back; when it is closed the keyboard hides and the panel shows. The app panel closes
            // either way.
            boolean open = facePanel.getVisibility() == VISIBLE;
            appPanel.setVisibility(GONE);
            if (open) {
                facePanel.setVisibility(GONE);
                showSoftInput();
            } else {
                hideSoftInput();
                facePanel.setVisibility(VISIBLE);
            }
        } else if (id == R.id.commu_btn_add) {
            // The add button toggles the app panel and always closes the emoji panel and the
            // keyboard.
            boolean open = appPanel.getVisibility() == VISIBLE;
            facePanel.setVisibility(GONE);
            hideSoftInput();
            appPanel.setVisibility(open ? GONE : VISIBLE);
        } else if (id == R.id.commu_et_sendmessage) {
            // A tap on the input closes both panels, the same as onKeyboardShown.
            facePanel.setVisibility(GONE);
            appPanel.setVisibility(GONE);
        }
    }

    private void showSoftInput() {
        // Focus comes first because the input method is shown for a focused view.
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(input, 0);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    private void startRecording() {
        // External cache is used when there is one, otherwise the internal cache; the file name is
        // voice_ followed by the current time in milliseconds.
        File dir = getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir()
                : getContext().getCacheDir();
        recordFile = new File(dir, "voice_" + System.currentTimeMillis() + ".amr");
        // Each press makes a new recorder, and the setters run in the order MediaRecorder needs:
        // source, format, encoder, file, then prepare and start.
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            // The start time is taken only once recording has really begun.
            recordStart = System.currentTimeMillis();
        } catch (IOException e) {
            // On a failure the recorder is released and set to null, so the matching stopRecording
            // returns early and nothing is sent.
            recorder.release();
            recorder = null;
        } catch (RuntimeException e) {
            recorder.release();
            recorder = null;
        }
    }

    private void stopRecording(boolean send) {
        // Null after a failed start; then there is nothing to stop or send.
        if (recorder == null) {
            return;
        }
        // Whole seconds, rounded down: a 1.9 s press gives 1 and a 0.8 s press gives 0.
        int seconds = (int) ((System.currentTimeMillis() - recordStart) / 1000);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any sound was taken: nothing to send.
            send = false;
        }
        recorder.release();
        recorder = null;
        // A recording under one whole second is refused with a toast and then deleted below.
        if (send && seconds < 1) {
            ToastUtils.showToast(getContext(), R.string.commu_chat_record_tooshort);
            send = false;
        }
        // A send with no listener also deletes the file, so a file survives only when it is handed
        // on.
        if (send && listener != null) {
            listener.onPanelAction(recordFile.getAbsolutePath(), seconds);
        } else {
            recordFile.delete();
        }
    }

    /**
     * Shows the apps in list order with each item's icon and title resources; item ids are just
     * positions.
     */
    private final class AppAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return apps.size();
        }

        @Override
        public Object getItem(int position) {
            return apps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are, and only their icon and title are set again.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.commu_chat_app_item, parent, false);
            ApplicationItem item = apps.get(position);
            ((ImageView) view.findViewById(R.id.commu_app_img)).setImageResource(item.getIconRes());
            ((TextView) view.findViewById(R.id.commu_app_title)).setText(item.getTitleRes());
            return view;
        }
    }
}
