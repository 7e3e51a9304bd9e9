/*
 * initView builds a scrolling vertical container, then builds the page at once when pageData is
 * given, or shows a progress dialog and fetches it on a new thread, after which onPageLoaded posts
 * the build back to the UI thread. addField turns each server field into a view and records it in
 * fields, finishFields then chains dependent spinners, and valueOf reads the current values back
 * when a button is pressed. Picture and file choices return through handleActivityResult and are
 * kept as Uris; performAction opens the action with the values as query parameters or, when an
 * upload is chosen, posts a multipart form that getUploadFiles supplies.
 */
package norrinix.client1729098.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;

import norrinix.client1729098.BaseActivity;
import norrinix.client1729098.R;

import unnamed.ActionLauncher;
import unnamed.ActionCallback2;
import unnamed.ActionCheckListener;
import unnamed.ActionConfig;
import unnamed.ActionField;
import unnamed.ActionItem;
import unnamed.ActionItem2;
import unnamed.ActionItem3;
import unnamed.ActionItemClickListener2;
import unnamed.ActionLaunchTask;
import unnamed.ActionRequestRunnable;
import unnamed.ActionTextPair;
import unnamed.ActionViewLoader;
import unnamed.ActivityResultHandler2;
import unnamed.CameraCaptureClickListener;
import unnamed.CatalogItem;
import unnamed.CheckBoxLayout;
import unnamed.ClearImageClickListener;
import unnamed.FileChooserClickListener;
import unnamed.FormUploadTask;
import unnamed.ImageClickListener;
import unnamed.ImagePickClickListener;
import unnamed.LoadResult;
import unnamed.ParamCollector;
import unnamed.ResetPhotoClickListener;
import unnamed.SendClickListener;
import unnamed.SendModelLayout;
import unnamed.SilentEditorActionListener;
import unnamed.SpinnerSelectListener;
import unnamed.TextLimitWatcher;
import unnamed.UploadFile;
import unnamed.UploadImgLayout;

/**
 * API form page (item type 3): the fields of a server form (text, spinners that may refill each
 * other, check box groups, images, a picture and a file to upload) with a row of buttons that send
 * them, or the send-a-message page. Loads the page itself when it is not given.
 */
public class ActionView extends RelativeLayout {
    /**
     * The ScrollView built in initView; onPageLoaded posts through it to reach the UI thread.
     */
    public View rootView;
    private BaseActivity activity;
    private ActionItem action;
    private ActionItem3 pageData;
    private int shareType;
    private LinearLayout container;
    private ProgressDialog progressDialog;
    private Runnable fetchRunnable;
    /**
     * Volatile because the page fetch runs on a separate thread.
     */
    private volatile boolean loaded;
    private boolean pendingResult;
    private int requestCode;
    private int resultCode;
    private Intent resultIntent;
    private Boolean busy;
    /**
     * One entry per built field, in page order; valueOf and finishFields search it.
     */
    private ArrayList<ActionField> fields = new ArrayList<ActionField>();
    /**
     * One key and text pair per check box group, created with empty text in addField; valueOf
     * returns the pair's text for the group's key.
     */
    private ArrayList<ActionTextPair> checkedValues = new ArrayList<ActionTextPair>();
    private Uri imageUri;
    private String imageKey;
    private UploadImgLayout imageHolder;
    private Uri fileUri;
    private String fileKey;
    private View fileButton;
    private View fileInfoView;
    private TextView fileNameView;
    private SendModelLayout sendLayout;
    private ActionConfig config = new ActionConfig();

    public ActionView(Context context) {
        super(context);
    }

    public void initView(BaseActivity activity, ActionItem item, ActionItem3 pageData, int shareType) {
        this.activity = activity;
        this.action = item;
        this.pageData = pageData;
        this.shareType = shareType;
        // Eight dip converted to pixels: at density 2.0 the padding is 16 px.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        ScrollView scrollView = new ScrollView(activity);
        this.container = new LinearLayout(activity);
        this.container.setOrientation(LinearLayout.VERTICAL);
        this.container.setPadding(padding, padding, padding, padding);
        scrollView.addView(this.container, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // rootView is set before any fetch starts, since onPageLoaded posts through it.
        this.rootView = scrollView;

        this.progressDialog = ActionLauncher.loadingDialog(activity);
        this.fetchRunnable = new ActionRequestRunnable(this);
        // The hosting activity's results and saved state are routed to this view, so these
        // listeners must be set before any picker is opened.
        activity.setActivityResultListener(new ActivityResultHandler2(this));
        activity.setSaveStateListener(new ParamCollector(this));

        // Given page data is built at once on the calling thread and its target opened; without it
        // the progress dialog shows while fetchRunnable runs on a new thread.
        if (pageData != null) {
            new ActionViewLoader(this).run();
            openTarget();
        } else {
            this.progressDialog.show();
            new Thread(this.fetchRunnable).start();
        }
    }

    /** A page that names a target opens it once it is built. */
    private void openTarget() {
        // Requires pageData; only the page handed to initView is checked here.
        if (this.pageData.target != null)
            new ActionCallback2(this, this.pageData).resume();
    }

    /** Shown on the UI thread when the page could not be had: its actions, retry, close. */
    public void showLoadResult(LoadResult result) {
        // The choices are the result's own actions, then Retry when the result is not finished,
        // then Close: two actions on an unfinished result give four entries.
        ArrayList<CharSequence> entries = new ArrayList<CharSequence>();
        for (ActionItem item : result.items)
            entries.add(item.title);
        if (!result.finished)
            entries.add(this.activity.getString(R.string.retry));
        entries.add(this.activity.getString(R.string.close));
        CharSequence[] choices = entries.toArray(new CharSequence[0]);
        new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon32x32).setTitle(result.message)
                .setItems(choices, new ActionItemClickListener2(this, result, choices)).show();
    }

    /** Results of the camera (1), the gallery (2) and the file list (3). */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // The camera picture is taken from the fixed camera.jpg path in the app's external
                // files directory rather than from data, and only when a picture field exists.
                if (this.imageHolder != null)
                    showImage(Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar
                            + "Android/data/" + this.activity.getPackageName() + "/files/camera.jpg")));
                break;
            case 2:
                if (this.imageHolder != null && data != null && data.getData() != null)
                    showImage(data.getData());
                break;
            case 3:
                // A chosen file is kept and shown by its last path segment, and the choose button
                // gives way to the name and delete row.
                if (this.fileButton != null && data != null && data.getData() != null) {
                    this.fileUri = data.getData();
                    this.fileNameView.setText(this.fileUri.getLastPathSegment());
                    this.fileButton.setVisibility(View.GONE);
                    this.fileInfoView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    private void showImage(Uri uri) {
        this.imageUri = uri;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the bounds, so no pixels are allocated; the stream is then
            // reopened because the first decode used it up.
            options.inJustDecodeBounds = true;
            InputStream in = this.activity.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            // The sample size is the larger side over 256, at least 1: a 1024 by 768 photo decodes
            // at 256 by 192, while anything up to 511 px stays full size.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 256);
            options.inJustDecodeBounds = false;
            in = this.activity.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            this.imageHolder.imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            // On a read failure the preview is cleared, but the delete button below is still shown
            // so the choice can be removed.
            this.imageHolder.imageView.setImageBitmap(null);
        }
        this.imageHolder.deleteButton.setVisibility(View.VISIBLE);
    }

    /** Builds the view of one field, under its label, and records it in fields. */
    private void addField(LinearLayout parent, ActionItem2 item) {
        ActionField field = new ActionField();
        field.item = item;
        // Type 1 is a text box, 2 a spinner, 3 a check box group, 4 a clickable image, 5 a picture
        // to upload and 6 a file to upload.
        switch (item.type) {
            case 1:
                EditText editText = new EditText(this.activity);
                editText.setText(item.value);
                editText.setOnEditorActionListener(new SilentEditorActionListener(this));
                field.view = editText;
                break;
            case 2:
                Spinner spinner = new Spinner(this.activity);
                ArrayList<String> names = new ArrayList<String>();
                for (CatalogItem choice : item.items) {
                    // choices is filled in the same order as the adapter's names, so a spinner
                    // position indexes straight into it.
                    field.choices.add(choice);
                    names.add(choice.name);
                }
                ArrayAdapter adapter = new ArrayAdapter(this.activity, R.layout.simplespinner_item, names.toArray(new String[0]));
                adapter.setDropDownViewResource(R.layout.simplespinner_item);
                spinner.setAdapter(adapter);
                field.view = spinner;
                break;
            case 3:
                LinearLayout group = new LinearLayout(this.activity);
                group.setOrientation(LinearLayout.VERTICAL);
                for (CatalogItem choice : item.items) {
                    CheckBoxLayout box = new CheckBoxLayout(this, this.activity);
                    box.checkBox.setTag(choice);
                    box.checkBox.setText(choice.name);
                    box.checkBox.setOnCheckedChangeListener(new ActionCheckListener(this, item));
                    group.addView(box);
                }
                // The group's value starts empty and is kept by key in checkedValues rather than
                // read back from the boxes.
                this.checkedValues.add(new ActionTextPair(this, item.key, ""));
                field.view = group;
                break;
            case 4:
                ImageView imageView = new ImageView(this.activity);
                imageView.setAdjustViewBounds(true);
                this.activity.asyncHelper.loadImage(this.activity, item.sourceId, imageView, null, 0, 0, null, 0);
                imageView.setOnClickListener(new ImageClickListener(this, item));
                field.view = imageView;
                break;
            case 5:
                this.imageHolder = new UploadImgLayout(this, this.activity);
                this.imageHolder.uploadLayout.setOnClickListener(new CameraCaptureClickListener(this));
                this.imageHolder.selectLayout.setOnClickListener(new ImagePickClickListener(this));
                this.imageHolder.deleteButton.setOnClickListener(new ClearImageClickListener(this));
                // Only one picture field is kept: a later type 5 field replaces imageHolder and
                // imageKey.
                this.imageKey = item.key;
                field.view = this.imageHolder;
                break;
            case 6:
                LinearLayout fileLayout = new LinearLayout(this.activity);
                fileLayout.setOrientation(LinearLayout.VERTICAL);
                Button chooseButton = new Button(this.activity);
                chooseButton.setText(R.string.choosefile);
                chooseButton.setOnClickListener(new FileChooserClickListener(this));
                fileLayout.addView(chooseButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                LinearLayout infoLayout = new LinearLayout(this.activity);
                this.fileNameView = new TextView(this.activity);
                this.fileNameView.setTextColor(getResources().getColor(R.color.listtitlecolor));
                infoLayout.addView(this.fileNameView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                Button resetButton = new Button(this.activity);
                resetButton.setText(R.string.delete);
                resetButton.setOnClickListener(new ResetPhotoClickListener(this));
                infoLayout.addView(resetButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                // The name and delete row starts hidden and appears only after a file is chosen in
                // handleActivityResult.
                infoLayout.setVisibility(View.GONE);
                fileLayout.addView(infoLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                this.fileButton = chooseButton;
                this.fileInfoView = infoLayout;
                // As with the picture, a later type 6 field replaces the kept file views and key.
                this.fileKey = item.key;
                field.view = fileLayout;
                break;
            default:
                // An unknown type returns before any label is added, so it is neither shown nor
                // recorded in fields.
                return;
        }
        // An empty label adds no label view, only the field itself.
        if (item.label.length() > 0) {
            TextView label = new TextView(this.activity);
            label.setText(item.label);
            label.setTextColor(getResources().getColor(R.color.listtitlecolor));
            parent.addView(label, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        parent.addView(field.view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.fields.add(field);
    }

    /** The value a field is sent with, or null for a field that sends none. */
    private String valueOf(ActionItem2 item) {
        for (ActionField field : this.fields) {
            // Fields are matched by identity with the item object, not by key.
            if (field.item != item)
                continue;
            if (field.view instanceof EditText)
                return ((EditText) field.view).getText().toString();
            if (field.view instanceof Spinner) {
                int position = ((Spinner) field.view).getSelectedItemPosition();
                // A spinner sends its selected choice's value; no selection (position -1) or a
                // position past the choices gives null.
                return position >= 0 && position < field.choices.size() ? field.choices.get(position).value : null;
            }
        }
        // Check box groups, images and upload fields fall through to here; only a group has a
        // pair, so the others give null and are not sent.
        for (ActionTextPair pair : this.checkedValues)
            if (pair.label.equals(item.key))
                return pair.value;
        return null;
    }

    private UploadFile readUpload(String key, Uri uri, String defaultType) throws IOException {
        InputStream in = this.activity.getContentResolver().openInputStream(uri);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // The whole stream is read into memory in 8 KB chunks before the upload is built.
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        in.close();
        String name = uri.getLastPathSegment();
        // The type is guessed from the name's extension, so "photo.png" gives image/png; a name
        // without a known extension gets defaultType.
        String type = URLConnection.guessContentTypeFromName(name);
        return new UploadFile(key, name, type == null ? defaultType : type, out.toByteArray());
    }

    public static BaseActivity getActivity(ActionView view) {
        return view.activity;
    }

    public static ActionItem getAction(ActionView view) {
        return view.action;
    }

    public static ActionItem3 getPageData(ActionView view) {
        return view.pageData;
    }

    public static void setPageData(ActionView view, ActionItem3 pageData) {
        view.pageData = pageData;
    }

    public static int getShareType(ActionView view) {
        return view.shareType;
    }

    public static LinearLayout getContainer(ActionView view) {
        return view.container;
    }

    public static void addFieldView(ActionView view, LinearLayout parent, ActionItem2 item, int index) {
        view.addField(parent, item);
    }

    /** Makes each spinner that names a parent field refill when the parent's choice changes. */
    public static void finishFields(ActionView view) {
        for (ActionField field : view.fields) {
            // Must run after every addField. Only spinners with a non-empty parentKey are chained,
            // and the listener goes on the spinner whose key matches, so a parent listed after its
            // child is still found.
            if (!(field.view instanceof Spinner) || field.item.parentKey.length() == 0)
                continue;
            for (ActionField parent : view.fields)
                if (parent.view instanceof Spinner && parent.item.key.equals(field.item.parentKey))
                    ((Spinner) parent.view).setOnItemSelectedListener(new SpinnerSelectListener(view, field, parent));
        }
    }

    /** The send-a-message page: a text of up to 140 characters sent to the page's first item. */
    public static void renderPage(ActionView view, LinearLayout parent, ActionItem3 pageData) {
        SendModelLayout layout = new SendModelLayout(view, view.activity);
        layout.textInput.addTextChangedListener(new TextLimitWatcher(view, layout));
        // The counter starts at 0 before any text is typed.
        layout.counterView.setText("0" + view.getResources().getString(R.string.sendnum));
        // The picture comes from the first item's imageUrl; with no items none is loaded.
        if (pageData.items.size() > 0)
            view.activity.asyncHelper.loadImage(view.activity, ((ActionItem) pageData.items.get(0)).imageUrl, layout.image, null, 0, 0, null, 0);
        layout.sendButton.setOnClickListener(new SendClickListener(view, pageData));
        view.sendLayout = layout;
        parent.addView(layout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Called on the fetching thread once the page has been had. */
    public static void onPageLoaded(ActionView view) {
        // The fetch thread must not build views, so the build is posted to rootView's queue and
        // runs on the UI thread.
        view.rootView.post(new ActionViewLoader(view));
    }

    public static boolean isLoaded(ActionView view) {
        return view.loaded;
    }

    public static void setLoaded(ActionView view, boolean loaded) {
        view.loaded = loaded;
    }

    public static boolean hasPendingResult(ActionView view) {
        return view.pendingResult;
    }

    public static void setPendingResult(ActionView view, boolean pending) {
        view.pendingResult = pending;
    }

    public static int getRequestCode(ActionView view) {
        return view.requestCode;
    }

    public static void setRequestCode(ActionView view, int requestCode) {
        view.requestCode = requestCode;
    }

    public static int getResultCode(ActionView view) {
        return view.resultCode;
    }

    public static void setResultCode(ActionView view, int resultCode) {
        view.resultCode = resultCode;
    }

    public static Intent getResultIntent(ActionView view) {
        return view.resultIntent;
    }

    public static void setResultIntent(ActionView view, Intent intent) {
        view.resultIntent = intent;
    }

    public static ProgressDialog getProgressDialog(ActionView view) {
        return view.progressDialog;
    }

    public static Runnable getFetchRunnable(ActionView view) {
        return view.fetchRunnable;
    }

    public static void setBusy(ActionView view, Boolean busy) {
        view.busy = busy;
    }

    public static ArrayList getFields(ActionView view) {
        return view.fields;
    }

    public static ArrayList getCheckedValues(ActionView view) {
        return view.checkedValues;
    }

    public static ActionConfig getConfig(ActionView view) {
        return view.config;
    }

    public static void setImageUri(ActionView view, Uri uri) {
        view.imageUri = uri;
    }

    public static UploadImgLayout getImageHolder(ActionView view) {
        return view.imageHolder;
    }

    public static void setFileUri(ActionView view, Uri uri) {
        view.fileUri = uri;
    }

    public static View getFileButton(ActionView view) {
        return view.fileButton;
    }

    public static View getFileInfoView(ActionView view) {
        return view.fileInfoView;
    }

    /** The picture and the file chosen in the form, read for a multipart post. */
    public static UploadFile[] getUploadFiles(ActionView view) throws IOException {
        ArrayList<UploadFile> files = new ArrayList<UploadFile>();
        // The picture is read first, then the file, each under its own field key; with neither
        // chosen the array is empty.
        if (view.imageUri != null)
            files.add(view.readUpload(view.imageKey, view.imageUri, "image/jpeg"));
        if (view.fileUri != null)
            files.add(view.readUpload(view.fileKey, view.fileUri, "application/octet-stream"));
        return files.toArray(new UploadFile[0]);
    }

    /**
     * A button of the form was pressed: its action is opened with the field values as
     * parameters, or, with a picture or file chosen, the form is posted as multipart.
     */
    public static void performAction(ActionView view, Context context, ActionItem action, ArrayList items) {
        StringBuilder params = new StringBuilder();
        // Each item with a value adds &key=value with the value percent-encoded: key name and
        // value "a b" give "&name=a%20b"; items whose valueOf is null are left out.
        for (Object item : items) {
            String value = view.valueOf((ActionItem2) item);
            if (value != null)
                params.append('&').append(((ActionItem2) item).key).append('=').append(Uri.encode(value));
        }
        // With no picture or file the action is launched with the parameters directly; otherwise
        // FormUploadTask posts them together with the uploads.
        if (view.imageUri == null && view.fileUri == null)
            new ActionLaunchTask(context, action, null, params.toString(), view.shareType, 1, null, null, null).execute();
        else
            new FormUploadTask(view, action, params.toString()).execute();
    }

    /**
     * Send button of the send-a-message page: opens the item with the text as its Content
     * parameter; the page loads itself and answers under requestCode.
     */
    public static void startAction(ActionView view, BaseActivity activity, ActionItem item, int requestCode) {
        // A new item is built from the chosen one's fields, so appending Content never changes the
        // original's actionParam.
        ActionItem next = new ActionItem();
        next.type = item.type;
        next.zid = item.zid;
        next.actionId = item.actionId;
        next.sourceId = item.sourceId;
        next.server = item.server;
        next.timeoutMs = item.timeoutMs;
        next.title = item.title;
        // actionParam "id=5" and the text "hi" give "id=5&Content=hi".
        next.actionParam = item.actionParam + "&Content=" + Uri.encode(view.sendLayout.textInput.getText().toString());
        Intent intent = new Intent(activity, BaseActivity.class);
        intent.putExtra("ActionItem", next);
        intent.putExtra("ShareType", view.shareType);
        // The item and share type travel in the intent to a new BaseActivity, whose result returns
        // under the caller's requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
