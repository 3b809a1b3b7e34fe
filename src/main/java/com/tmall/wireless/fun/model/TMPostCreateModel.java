/*
 * Drives the post-creation screen as an event-driven state machine: construction registers states
 * and events, init() reads the launch parameters and wires transitions and callbacks, and the
 * activity then reports each step's outcome through the ev* methods. Each ev* method turns an
 * outcome into an event. When mStateMachine produces a trigger, the target state's callback runs
 * and either sends a message, calls TMPostCreateActivity to pick, capture, crop or post an image,
 * or sets the activity result and finishes. Each of the three image sources (external load, photo
 * chooser, camera) leads through a crop state and a create-post state to the exit state, while
 * cancel either steps back or ends at exit. File paths travel in trigger values and are kept in
 * mStateParams so the posted image can be deleted and a crop redone, while fetchPostContext() and
 * getPostContext() assemble the PostData behind getPostBodyJsonString().
 */
package com.tmall.wireless.fun.model;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;

import com.tmall.wireless.core.TMIntentUtil;
import com.tmall.wireless.fun.activity.TMPostCreateActivity;
import com.tmall.wireless.module.TMActivity;
import com.tmall.wireless.module.TMModel;
import com.tmall.wireless.ui.widget.TMToast;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.LabelInfo;
import unnamed.NavigatorHelper;
import unnamed.PostConfigLoader;
import unnamed.PostContext;
import unnamed.PostData;
import unnamed.StateMachine;
import unnamed.StorageUtils;
import unnamed.ResourceIds17;

public final class TMPostCreateModel extends TMModel {
  public static final int MESSAGE_LOGIN = 100;
  public static final int MESSAGE_RELOAD = 101;
  public static final int MESSAGE_EXT_IMAGE = 102;
  public static final int MESSAGE_TMEXT_IMAGE = 103;
  public static final int MESSAGE_CREATEPOST = 105;
  public static final int MESSAGE_CHOOSEPHOTO = 106;
  public static final int MESSAGE_CROPIMAGE_FILEPATH = 107;
  public static final int MESSAGE_IMAGE_CAPTURE = 108;
  public static final int MESSAGE_EXIT = 109;

  /**
   * File paths kept between transitions, keyed by message constants reused as keys: 107
   * (MESSAGE_CROPIMAGE_FILEPATH) holds the file handed to the cropper and 105 (MESSAGE_CREATEPOST)
   * the file handed to createPost. Cleared whenever the origin callback runs.
   */
  public final SparseArray<String> mStateParams = new SparseArray<String>();
  public final StateMachine mStateMachine = new StateMachine();
  /**
   * Field order matters: EV's initializers call mStateMachine.addEvent, so mStateMachine must be
   * declared and initialized above it.
   */
  public final PostEvents EV = new PostEvents();

  private final StateMachine.State mOriginState;
  public final StateMachine.State mLoginState;
  private final StateMachine.State mExitState;
  private final StateMachine.State mLoadExtImageState;
  private final StateMachine.State mCropImageState;
  private final StateMachine.State mCreatePostState;
  private final StateMachine.State mChoosePhotoState;
  private final StateMachine.State mCropImageState_ChoosePhoto;
  private final StateMachine.State mCreatePostState_ChoosePhoto;
  private final StateMachine.State mCameraState;
  private final StateMachine.State mCropImageState_Camera;
  private final StateMachine.State mCreatePostState_Camera;

  /**
   * Parsed from the "extra-post_body" intent extra in fetchPostContext() or built lazily in
   * getPostContext(); null until then.
   */
  private PostData mPostBody;
  private static final String KEY_FILE_PATH = "key-file_path";
  private static final String KEY_POST_IMAGE_BODY = "key-post_image_body";

  /**
   * Default labels from the launch intent; stays null when none are given or the withLabels query
   * text is not a JSON array.
   */
  private JSONArray mDefLabels = null;

  /**
   * Both stay 0 unless the matching query parameter parses as an integer.
   */
  private int mDefAlbumId = 0;
  private int mDefTab = 0;

  /**
   * Registers the twelve states. The crop and create-post states exist once per image source so
   * that cancel can lead back to the right place (chooser, camera or exit); transitions and
   * callbacks are attached later in init().
   */
  public TMPostCreateModel(TMActivity activity) {
    super(activity);
    this.mOriginState = this.mStateMachine.addState("Origin state");
    this.mLoginState = this.mStateMachine.addState("Login state");
    this.mExitState = this.mStateMachine.addState("Exit state");
    this.mLoadExtImageState = this.mStateMachine.addState("Load external image");
    this.mCropImageState = this.mStateMachine.addState("Crop image state");
    this.mCreatePostState = this.mStateMachine.addState("Create post state");
    this.mChoosePhotoState = this.mStateMachine.addState("Choose photo state");
    this.mCropImageState_ChoosePhoto = this.mStateMachine.addState("Crop image state(choose photo)");
    this.mCreatePostState_ChoosePhoto = this.mStateMachine.addState("Create post state(choose photo)");
    this.mCameraState = this.mStateMachine.addState("Camera state");
    this.mCropImageState_Camera = this.mStateMachine.addState("Crop image state(Camera)");
    this.mCreatePostState_Camera = this.mStateMachine.addState("Create post state(Camera)");
  }

  private final StateMachine.TransitionCallback mOriginCallback = new StateMachine.TransitionCallback() {
    @Override
    public void onTransition(int paramInt1, int paramInt2, int paramInt3, ContentValues bundle) {
      // Discarding stored paths means a new flow has no temp image to delete or crop to redo. The
      // only transition into origin wired in init() is loginDone from the login state, which is
      // the case that sends a reload.
      TMPostCreateModel.this.mStateParams.clear();
      if (TMPostCreateModel.this.mLoginState.isState(paramInt2))
        TMPostCreateModel.this.sendMessage(MESSAGE_RELOAD, null);
    }
  };

  private final StateMachine.TransitionCallback mExitCallback = new StateMachine.TransitionCallback() {
    public void onTransition(int paramInt1, int paramInt2, int ev, ContentValues params) {
      // Only a completed post yields RESULT_OK; every other event arriving here (cancel from
      // login, load, chooser, camera or the external-load crop) cancels.
      if (TMPostCreateModel.this.EV.createPostDone == ev) {
        // Deletes the cropped image file that mCreatePostCallback recorded under key 105.
        tryDeleteTempImage(MESSAGE_CREATEPOST);
        String postImageBody = params.getAsString(KEY_POST_IMAGE_BODY);
        // With an empty or missing body the result carries no data; otherwise the launch intent is
        // reused to carry it back as "extra-post_image_body".
        if (TextUtils.isEmpty(postImageBody)) {
          TMPostCreateModel.this.activity.setResult(Activity.RESULT_OK);
        } else {
          Intent intent = TMPostCreateModel.this.activity.getIntent();
          intent.putExtra("extra-post_image_body", postImageBody);
          TMPostCreateModel.this.activity.setResult(Activity.RESULT_OK, intent);
        }
      } else
        TMPostCreateModel.this.activity.setResult(Activity.RESULT_CANCELED);

      // Runs in both branches, so reaching the exit state always ends the screen.
      TMPostCreateModel.this.activity.finish();
    }
  };

  private final StateMachine.TransitionCallback mLoginCallback = new StateMachine.TransitionCallback() {
    public void onTransition(int paramInt1, int paramInt2, int paramInt3,
        ContentValues bundle) {
      // Tells the user they are not logged in and asks the handler side to start login; loginDone
      // then returns to origin and cancel goes to exit.
      TMToast.makeText((TMPostCreateModel.this.activity),
          ResourceIds17.ResourceIds.tm_str_unlogin_toast, 1)
          .show();
      TMPostCreateModel.this.sendMessage(TMPostCreateModel.MESSAGE_LOGIN,
          null);
    }
  };

  private final StateMachine.TransitionCallback mExtImageCallback = new StateMachine.TransitionCallback() {
    public void onTransition(int paramInt1, int paramInt2, int ev,
        ContentValues bundle) {
      // Both external-image events enter this state; the plain one maps to MESSAGE_EXT_IMAGE and
      // the other to MESSAGE_TMEXT_IMAGE. The loaded file is reported later through
      // evLoadExtImageDone.
      if (ev == TMPostCreateModel.this.EV.handleExternalImage) {
        TMPostCreateModel.this.sendMessage(MESSAGE_EXT_IMAGE, null);
      } else {
        TMPostCreateModel.this.sendMessage(MESSAGE_TMEXT_IMAGE, null);
      }
    }
  };

  private final StateMachine.TransitionCallback mChoosePhotoCallback = new StateMachine.TransitionCallback() {
    public void onTransition(int paramInt1, int paramInt2, int paramInt3, ContentValues params) {
      // The picker opens after a 200 ms delay through the safe handler; with no handler nothing
      // opens and the machine stays here. This state is also reached by cancel from the
      // crop-after-choose state, so cancelling that crop reopens the picker.
      if (getSafeHandler() != null) {
        getSafeHandler().postDelayed(new Runnable() {
          public void run() {
            ((TMPostCreateActivity) TMPostCreateModel.this.activity).choosePhoto();
          }
        }, 200L);
      }
    }
  };

  private final StateMachine.TransitionCallback mCameraCallback = new StateMachine.TransitionCallback() {
    // Opens the camera at once, without the delay the other callbacks use; cancel from the
    // crop-after-camera state lands here too and so retakes the photo.
    public void onTransition(int paramInt1, int paramInt2, int paramInt3, ContentValues params) {
      ((TMPostCreateActivity) TMPostCreateModel.this.activity).imageCapture();
    }
  };

  private final StateMachine.TransitionCallback mCropImageCallback = new StateMachine.TransitionCallback() {
    public void onTransition(int paramInt1, int paramInt2, int ev, ContentValues params) {
      // Cancel reaches a crop state only from its create-post state: the image made for that post
      // is deleted and the source file saved under key 107 is cropped again.
      if (TMPostCreateModel.this.EV.cancel == ev) {
        tryDeleteTempImage(MESSAGE_CREATEPOST);
        if (getSafeHandler() != null) {
          getSafeHandler().postDelayed(new Runnable() {
            public void run() {
              ((TMPostCreateActivity) TMPostCreateModel.this.activity).cropImage(TMPostCreateModel.this.mStateParams.get(MESSAGE_CROPIMAGE_FILEPATH));
            }
          }, 200L);
        }
      } else {
        // Every other entry event carries the new source file in KEY_FILE_PATH; saving it under
        // 107 lets a later cancel redo the crop.
        final String filepath = params.getAsString(KEY_FILE_PATH);
        TMPostCreateModel.this.mStateParams.put(107, filepath);
        if (getSafeHandler() != null) {
          getSafeHandler().postDelayed(new Runnable() {
            public void run() {
              ((TMPostCreateActivity) TMPostCreateModel.this.activity).cropImage(filepath);
            }
          }, 200L);
        }
      }
    }
  };

  private final StateMachine.TransitionCallback mCreatePostCallback = new StateMachine.TransitionCallback() {
    public void onTransition(int paramInt1, int paramInt2, int paramInt3, ContentValues params) {
      // Entered only through cropImageDone, whose trigger carries the cropped file path; saving it
      // under 105 lets the exit and crop callbacks delete that file later.
      final String filepath = params.getAsString(KEY_FILE_PATH);
      TMPostCreateModel.this.mStateParams.put(MESSAGE_CREATEPOST, filepath);
      ((TMPostCreateActivity) TMPostCreateModel.this.activity).createPost(filepath);
    }
  };

  /**
   * Event ids, each allocated from mStateMachine when EV is created; the ev* methods raise them.
   */
  final class PostEvents {
    public final int cancel = TMPostCreateModel.this.mStateMachine.addEvent("cancel");
    public final int cropImageDone = TMPostCreateModel.this.mStateMachine.addEvent("crop image done");
    public final int createPostDone = TMPostCreateModel.this.mStateMachine.addEvent("create post done");
    public final int login = TMPostCreateModel.this.mStateMachine.addEvent("login");
    public final int loginDone = TMPostCreateModel.this.mStateMachine.addEvent("login done");
    public final int handleExternalImage = TMPostCreateModel.this.mStateMachine.addEvent("handle external image");
    public final int handleTmallExternalImage = TMPostCreateModel.this.mStateMachine.addEvent("handle tmall external image");
    public final int loadExtImageDone = TMPostCreateModel.this.mStateMachine.addEvent("load ext image done");
    public final int choosePhoto = TMPostCreateModel.this.mStateMachine.addEvent("choose photo");
    public final int choosePhotoDone = TMPostCreateModel.this.mStateMachine.addEvent("choose photo done");
    public final int handleCameraImage = TMPostCreateModel.this.mStateMachine.addEvent("handle camera image");
    public final int imageCaptureDone = TMPostCreateModel.this.mStateMachine.addEvent("image capture done");

    private PostEvents() {
    }
  }

  /**
   * Must run before any ev* call: it reads the launch parameters, attaches a callback to each
   * state, declares every allowed transition and finally puts the machine in the origin state.
   */
  public void init() throws Exception {
    fetchPostContext();
    this.mExitState.setCallback(this.mExitCallback);
    this.mOriginState.setCallback(this.mOriginCallback);
    this.mOriginState.addTransitions(this.mLoginState, this.EV.login);
    // Both external-image events share one loading state; mExtImageCallback tells them apart by
    // event id.
    this.mOriginState.addTransitions(this.mLoadExtImageState, new int[]{this.EV.handleExternalImage, this.EV.handleTmallExternalImage});
    this.mOriginState.addTransitions(this.mChoosePhotoState, this.EV.choosePhoto);
    this.mOriginState.addTransitions(this.mCameraState, this.EV.handleCameraImage);
    this.mLoginState.setCallback(this.mLoginCallback);
    this.mLoginState.addTransitions(this.mExitState, this.EV.cancel);
    this.mLoginState.addTransitions(this.mOriginState, this.EV.loginDone);
    this.mLoadExtImageState.setCallback(this.mExtImageCallback);
    this.mLoadExtImageState.addTransitions(this.mExitState, this.EV.cancel);
    this.mLoadExtImageState.addTransitions(this.mCropImageState, this.EV.loadExtImageDone);
    this.mCropImageState.setCallback(this.mCropImageCallback);
    this.mCropImageState.addTransitions(this.mExitState, this.EV.cancel);
    this.mCropImageState.addTransitions(this.mCreatePostState, this.EV.cropImageDone);
    this.mCreatePostState.setCallback(this.mCreatePostCallback);
    // In create-post states cancel steps back to the matching crop state; in crop states it steps
    // back to the chooser or camera, except after an external load, where it exits.
    this.mCreatePostState.addTransitions(this.mCropImageState, this.EV.cancel);
    this.mCreatePostState.addTransitions(this.mExitState, this.EV.createPostDone);
    this.mChoosePhotoState.setCallback(this.mChoosePhotoCallback);
    this.mChoosePhotoState.addTransitions(this.mExitState, this.EV.cancel);
    this.mChoosePhotoState.addTransitions(this.mCropImageState_ChoosePhoto, this.EV.choosePhotoDone);
    // All three crop states share mCropImageCallback and all three create-post states share
    // mCreatePostCallback, so the stored-path handling is the same for every source.
    this.mCropImageState_ChoosePhoto.setCallback(this.mCropImageCallback);
    this.mCropImageState_ChoosePhoto.addTransitions(this.mChoosePhotoState, this.EV.cancel);
    this.mCropImageState_ChoosePhoto.addTransitions(this.mCreatePostState_ChoosePhoto, this.EV.cropImageDone);
    this.mCreatePostState_ChoosePhoto.setCallback(this.mCreatePostCallback);
    this.mCreatePostState_ChoosePhoto.addTransitions(this.mCropImageState_ChoosePhoto, this.EV.cancel);
    this.mCreatePostState_ChoosePhoto.addTransitions(this.mExitState, this.EV.createPostDone);
    this.mCameraState.setCallback(this.mCameraCallback);
    this.mCameraState.addTransitions(this.mExitState, this.EV.cancel);
    this.mCameraState.addTransitions(this.mCropImageState_Camera, this.EV.imageCaptureDone);
    this.mCropImageState_Camera.setCallback(this.mCropImageCallback);
    this.mCropImageState_Camera.addTransitions(this.mCameraState, this.EV.cancel);
    this.mCropImageState_Camera.addTransitions(this.mCreatePostState_Camera, this.EV.cropImageDone);
    this.mCreatePostState_Camera.setCallback(this.mCreatePostCallback);
    this.mCreatePostState_Camera.addTransitions(this.mCropImageState_Camera, this.EV.cancel);
    this.mCreatePostState_Camera.addTransitions(this.mExitState, this.EV.createPostDone);
    this.mStateMachine.setCurrentState(this.mOriginState);
  }

  /**
   * On success the cropped path is attached to the cropImageDone trigger before firing, so the
   * create-post callback can read it; on failure cancel is raised instead. Returns false when no
   * trigger is produced.
   */
  public boolean evCropImageDone(boolean paramBoolean, String filepath) {
    boolean bool = true;
    StateMachine.EventTrigger localEventTrigger;
    if (!paramBoolean) {
      bool = this.handleEvent(this.EV.cancel);
    } else {
      localEventTrigger = this.mStateMachine.handleEvent(this.EV.cropImageDone);
      if (localEventTrigger != null) {
        localEventTrigger.values.put(KEY_FILE_PATH, filepath);
        localEventTrigger.fire();
      } else {
        bool = false;
      }
    }
    return bool;
  }

  /**
   * An empty path counts as a failed load: cancel is raised, which exits from the load state, and
   * false is returned even if that cancel fired.
   */
  public boolean evLoadExtImageDone(String filepath) {
    if (TextUtils.isEmpty(filepath)) {
      handleEvent(this.EV.cancel);
      return false;
    }
    StateMachine.EventTrigger localEventTrigger = this.mStateMachine
        .handleEvent(this.EV.loadExtImageDone);
    boolean bool = false;
    if (localEventTrigger != null) {
      localEventTrigger.values.put(KEY_FILE_PATH, filepath);
      localEventTrigger.fire();
      bool = true;
    }
    return bool;
  }

  public boolean evHandleExtImage() {
    return handleEvent(this.EV.handleExternalImage);
  }

  public boolean evHandleTMExtImage() {
    return handleEvent(this.EV.handleTmallExternalImage);
  }

  public boolean evHandleCameraImage() {
    return handleEvent(this.EV.handleCameraImage);
  }

  public boolean evChoosePhoto() {
    return handleEvent(this.EV.choosePhoto);
  }

  /**
   * Same pattern as evCropImageDone: success passes the chosen file to the crop callback, and
   * failure raises cancel, which exits from the choose-photo state.
   */
  public boolean evChoosePhotoDone(boolean paramBoolean, String filepath) {
    boolean bool = true;
    StateMachine.EventTrigger localEventTrigger;
    if (!paramBoolean) {
      bool = this.handleEvent(this.EV.cancel);
    } else {
      localEventTrigger = this.mStateMachine.handleEvent(this.EV.choosePhotoDone);
      if (localEventTrigger != null) {
        localEventTrigger.values.put(KEY_FILE_PATH, filepath);
        localEventTrigger.fire();
      } else {
        bool = false;
      }
    }
    return bool;
  }

  /**
   * On success the post image body rides on the createPostDone trigger to the exit callback, which
   * hands it back to the caller; failure raises cancel and returns to the crop state.
   */
  public boolean evCreatePostDone(boolean paramBoolean, String postImagebody) {
    boolean bool = true;
    StateMachine.EventTrigger localEventTrigger;
    if (!paramBoolean) {
      bool = this.handleEvent(this.EV.cancel);
    } else {
      localEventTrigger = this.mStateMachine.handleEvent(this.EV.createPostDone);
      if (localEventTrigger != null) {
        localEventTrigger.values.put(KEY_POST_IMAGE_BODY, postImagebody);
        localEventTrigger.fire();
      } else {
        bool = false;
      }
    }
    return bool;
  }

  public boolean evLogin() {
    return handleEvent(this.EV.login);
  }

  /**
   * A failed login raises cancel, which leads from the login state to exit.
   */
  public boolean evLoginDone(boolean paramBoolean) {
    return handleEvent(paramBoolean ? this.EV.loginDone : this.EV.cancel);
  }

  /**
   * Success passes the captured file to the crop-after-camera state; failure raises cancel, which
   * exits from the camera state.
   */
  public boolean evImageCaptureDone(boolean paramBoolean, String fileFath) {
    boolean bool = true;
    StateMachine.EventTrigger localEventTrigger;
    if (!paramBoolean) {
      bool = this.handleEvent(this.EV.cancel);
    } else {
      localEventTrigger = this.mStateMachine.handleEvent(this.EV.imageCaptureDone);
      if (localEventTrigger != null) {
        localEventTrigger.values.put(KEY_FILE_PATH, fileFath);
        localEventTrigger.fire();
      } else {
        bool = false;
      }
    }
    return bool;
  }

  public String getPostBodyJsonString() {
    // Null until a post body has been parsed in fetchPostContext() or built by getPostContext().
    return mPostBody == null ? null : mPostBody.toJsonString();
  }

  private void evFetchPostContextErr() {
  }

  /**
   * Fires the event with no values and reports whether mStateMachine produced a trigger for it.
   */
  private boolean handleEvent(int ev) {
    StateMachine.EventTrigger localEventTrigger = this.mStateMachine
        .handleEvent(ev);
    if (localEventTrigger == null)
      return false;
    localEventTrigger.fire();
    return true;
  }

  /**
   * The key is one of the mStateParams keys (105 or 107); a missing or empty entry deletes
   * nothing.
   */
  public void tryDeleteTempImage(int key) {
    String filepath = this.mStateParams.get(key);
    if (!TextUtils.isEmpty(filepath)) {
      StorageUtils.deleteFile(filepath);
    }
  }

  private void fetchPostContext() {
    // A full serialized post body takes priority: when present, the label, album and tab defaults
    // are not read at all.
    String postBody = activity.getIntent().getStringExtra("extra-post_body");
    if (!TextUtils.isEmpty(postBody)) {
      mPostBody = PostData.fromJson2(postBody);
      return;
    }

    mDefLabels = null;
    Intent intent = activity.getIntent();
    // Page-navigation launches carry defaults as raw query parameters; values that fail to parse
    // are ignored and leave the field defaults.
    if (NavigatorHelper.matchesPage(intent, "funPost") ||
        NavigatorHelper.matchesPage(intent, "brandShowPost")) {
      // Example: withLabels=[{...},{...}] gives a two-element mDefLabels; text that is not a JSON
      // array leaves it null.
      String withLabels = NavigatorHelper.getRawQueryParam(intent, "withLabels");
      if (!TextUtils.isEmpty(withLabels)) {
        try {
          mDefLabels = new JSONArray(withLabels);
        } catch (JSONException e) {}
      }
      String defAlbumId = NavigatorHelper.getRawQueryParam(intent, "defAlbumIdOfFilter");
      if (!TextUtils.isEmpty(defAlbumId)) {
        try {
          mDefAlbumId = Integer.parseInt(defAlbumId);
        } catch (NumberFormatException e) {}
      }
      String defTab = NavigatorHelper.getRawQueryParam(intent, "defTabOfFilter");
      if (!TextUtils.isEmpty(defTab)) {
        try {
          mDefTab = Integer.parseInt(defTab);
        } catch (NumberFormatException e) {}
      }
    } else {
      // Otherwise labels come from the intent's data object, and entries from the model's
      // "intent_post_label_info" value are added to them.
      Object data = TMIntentUtil.getData(activity.getIntent());
      if (data != null && data instanceof JSONArray) {
        mDefLabels = (JSONArray)data;
      }

      // merge labels passed through the model's extra data
      data = get("intent_post_label_info", null);
      if (data != null && data instanceof JSONArray) {
        JSONArray jarray = (JSONArray)data;
        // Example: intent data [A, B] and extra [C] give mDefLabels [A, B, C]; elements are read
        // with optJSONObject, so each is appended as a JSON object or null.
        if (mDefLabels != null) {
          int i = 0;
          while (i < jarray.length()) {
            mDefLabels.put(jarray.optJSONObject(i));
            i++;
          }
        } else {
          // Without labels from the intent data, the extra array itself becomes the label list.
          mDefLabels = jarray;
        }
      }
    }
  }

  /**
   * Builds the post body only when fetchPostContext() did not parse one, so a passed-in body is
   * kept as is. It starts from PostConfigLoader's context, or an empty PostContext when that is
   * null, then applies the defaults gathered by fetchPostContext(), so init() should run first.
   */
  public void getPostContext() {
    if (mPostBody == null) {
      mPostBody = new PostData(null);
      mPostBody.postContext = PostConfigLoader.getPostContext();
      if (mPostBody.postContext == null) {
        mPostBody.postContext = new PostContext(null);
      }
      mPostBody.postContext.withLabels = LabelInfo.fromJsonArray(mDefLabels);
      mPostBody.postContext.defAlbumId = mDefAlbumId;
      mPostBody.postContext.defTab = mDefTab;
    }
  }
}
