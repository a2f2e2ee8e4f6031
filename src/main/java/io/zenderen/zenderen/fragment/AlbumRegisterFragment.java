/*
 * Shows an album found for registration and lets the user register it. onViewCreated sets the
 * header, fills two parallel lists of app names and bridge maps, starts a user-info load, then
 * fetches album info either by serial number or by album number and serial-number number taken
 * from the arguments. parseAlbumInfo copies the response into the fragment's public fields and
 * picks between the fail layout, showCover, a not-yet-released notice or opening the album.
 * registerAlbum sends the registration and passes its response back through parseAlbumInfo, so the
 * same branching decides the screen afterwards. binding is valid only between onCreateView and
 * onDestroyView.
 */
package io.zenderen.zenderen.fragment;

import androidx.constraintlayout.widget.ConstraintSet;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import api.ApiResponse;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;

import common.CommonUtil;

import config.DeviceInfo;
import config.TextFormatter;
import config.UserSession;

import databinding.FragmentAlbumRegisterBinding;

import dialog.NoticeDialog;

import helper.ResponseHelper;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.HeaderInfo;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import player.PlayerManager;

import time.TimeZoneHelper;

import ui.BaseFragment;
import ui.BridgeClickListener;
import ui.CoverLoadListener;
import ui.DescriptionClickListener;
import ui.FadeOutListener;
import ui.InfoDialogClickListener;
import ui.UserInfoObserver;

/**
 * The album fields are public and written by the static parseAlbumInfo; showCover,
 * updateBackground and showInfoDialog read albumType, appName, frontImageUrl and the track counts,
 * so they must run after a successful parse.
 */
public class AlbumRegisterFragment extends BaseFragment {

    /**
     * Set by parseAlbumInfo; saleType, kind and albumType fall back to "P", "M4A" and "nemocard"
     * when absent, while a missing album_title, artist_name, app or service_release_date makes the
     * parse stop at a JSONException.
     */
    public String albumTitle, appName, albumType, kind, artistName, frontImageUrl, serviceReleaseDate, shortUrl, saleType;
    public boolean accessAlbum, downloadRequired, owner;
    public int coverWidth;
    /**
     * Holds only the registration observer; onDestroy disposes it so its callbacks stop once the
     * fragment is gone.
     */
    public DisposableSingleObserver<ApiResponse> disposable;
    /**
     * Used for the "N Track / X MB" text; a count of 0 hides the track line on the cover and in
     * the info dialog.
     */
    public int onlyMusicCount = 0;
    public long totalAudioSize = 0L;
    public FragmentAlbumRegisterBinding binding;
    /**
     * 0 means not yet known; parseAlbumInfo takes the response's album_no only while this is still
     * 0, so a number from the arguments wins.
     */
    public int albumNo = 0;
    public int serialNumberNo = 0;
    /**
     * Set only when the arguments carry "serialnumber"; the serial-number registration sends it as
     * is.
     */
    public String serialNumber = "";
    /**
     * appNames and bridgeInfos are parallel: the map for appNames.get(i) is bridgeInfos.get(i), so
     * entries must be added in pairs and in the same order. If onViewCreated runs again,
     * duplicates are appended but indexOf still finds the first pair.
     */
    public final ArrayList<String> appNames = new ArrayList<>();
    public final ArrayList<Map<String, Object>> bridgeInfos = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstance) {
        CommonUtil.logScreenView(activity, "앨범등록", "AlbumRegister");

        // Inflated without attaching to the parent; the returned root is attached by the fragment
        // manager.
        binding = FragmentAlbumRegisterBinding.bind(inflater.inflate(R.layout.f_album_register, viewGroup, false));
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the registration observer is disposed here; the lookup observers are stored in
        // requestDisposable.
        if (disposable != null) disposable.dispose();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view; any use of binding after this point throws a
        // NullPointerException.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        HeaderInfo headerInfo = new HeaderInfo();
        headerInfo.showLogo = false;
        headerInfo.title = requireContext().getString(R.string.album_register_title);
        headerInfo.showBackButton = true;
        headerViewModel.setHeader(headerInfo);

        // Each app name is added right before its bridge map, built from the matching string
        // resources, keeping the two lists aligned.
        appNames.add("ZENDEREN");
        bridgeInfos.add(createBridgeInfo(R.drawable.ic_app_zenderen, requireContext().getString(R.string.msg_register_valid_zenderen), requireContext().getString(R.string.bridge_app_name_zenderen), requireContext().getString(R.string.bridge_register_zenderen), requireContext().getString(R.string.bridge_move_zenderen)));

        appNames.add("YG");
        bridgeInfos.add(createBridgeInfo(R.drawable.ic_app_yg, requireContext().getString(R.string.msg_register_valid_yg), requireContext().getString(R.string.bridge_app_name_yg), requireContext().getString(R.string.bridge_register_yg), requireContext().getString(R.string.bridge_move_yg)));

        appNames.add("JYP");
        bridgeInfos.add(createBridgeInfo(R.drawable.ic_app_jyp, requireContext().getString(R.string.msg_register_valid_jyp), requireContext().getString(R.string.bridge_app_name_jyp), requireContext().getString(R.string.bridge_register_jyp), requireContext().getString(R.string.bridge_move_jyp)));

        appNames.add("FNC");
        bridgeInfos.add(createBridgeInfo(R.drawable.ic_app_fnc, requireContext().getString(R.string.msg_register_valid_fnc), requireContext().getString(R.string.bridge_app_name_fnc), requireContext().getString(R.string.bridge_register_fnc), requireContext().getString(R.string.bridge_move_fnc)));

        appNames.add("WAKEONE");
        bridgeInfos.add(createBridgeInfo(R.drawable.ic_app_wakeone, requireContext().getString(R.string.msg_register_valid_wakeone), requireContext().getString(R.string.bridge_app_name_wakeone), requireContext().getString(R.string.bridge_register_wakeone), requireContext().getString(R.string.bridge_move_wakeone)));

        appNames.add("FANDING");
        bridgeInfos.add(createBridgeInfo(R.drawable.ic_app_fanding, requireContext().getString(R.string.msg_register_valid_fanding), requireContext().getString(R.string.bridge_app_name_fanding), requireContext().getString(R.string.bridge_register_fanding), requireContext().getString(R.string.bridge_move_fanding)));

        appNames.add("GD");
        bridgeInfos.add(createBridgeInfo(R.drawable.ic_app_gd, requireContext().getString(R.string.msg_register_valid_gd), requireContext().getString(R.string.bridge_app_name_gd), requireContext().getString(R.string.bridge_register_gd), requireContext().getString(R.string.bridge_move_gd)));

        // Observed with the view lifecycle owner, so updates stop when the view is destroyed.
        userViewModel.getUserInfo(activity, UserSession.getInstance().getUserNo(), UserSession.getInstance().getAccessToken()).observe(getViewLifecycleOwner(), new UserInfoObserver(this, 0));

        Bundle bundle = getArguments();
        // Without arguments only the header and the user-info load happen; no album request is
        // made.
        if(bundle == null) return;

        // A serial number takes priority; album_no and serialnumber_no are read only when it is
        // absent, and both must be present.
        if(bundle.getString("serialnumber") != null) {
            serialNumber = bundle.getString("serialnumber");

            // The request runs on the io scheduler and its result comes back on the main thread,
            // where parseAlbumInfo touches views.
            albumViewModel.repository.service.getAlbumInfoBySerial(UserSession.getInstance().getAccessToken(), serialNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(requestDisposable = new DisposableSingleObserver<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse response) {
                    parseAlbumInfo(AlbumRegisterFragment.this, response);
                }

                @Override
                public void onError(Throwable e) {
                    ResponseHelper.showError(activity);
                }
            });
        } else if(bundle.getString("album_no") != null && bundle.getString("serialnumber_no") != null) {
            // Both arguments are strings; a non-numeric value throws NumberFormatException here,
            // before any request is sent.
            albumNo = Integer.parseInt(Objects.requireNonNull(bundle.getString("album_no")));
            serialNumberNo = Integer.parseInt(Objects.requireNonNull(bundle.getString("serialnumber_no")));

            albumViewModel.repository.service.getAlbumInfo(UserSession.getInstance().getAccessToken(), albumNo, serialNumberNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(requestDisposable = new DisposableSingleObserver<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse response) {
                    parseAlbumInfo(AlbumRegisterFragment.this, response);
                }

                @Override
                public void onError(Throwable e) {
                    ResponseHelper.showError(activity);
                }
            });
        }
    }

    /**
     * Static and given the fragment explicitly, so both lookup observers and the registration
     * observer share one path. An error response shows the error, a response without "info" shows
     * the fail layout, and otherwise the fields are copied and the screen is chosen by
     * registration state, ownership, app name and release rules. A JSONException, including one
     * from a missing required key, is only logged and leaves the screen as it was.
     */
    public static void parseAlbumInfo(AlbumRegisterFragment fragment, ApiResponse response) {
        if (ResponseHelper.isError(response)) {
            ResponseHelper.showError(fragment.activity);
        } else {
            try {
                // The response data is re-serialized with Gson so org.json can read it by key; it
                // must serialize to a JSON object or this constructor throws.
                JSONObject receivedData = new JSONObject(new Gson().toJson(response.getData()));

                if (!receivedData.has("info")) {
                    fragment.showFailLayout();
                } else {
                    JSONObject info = receivedData.getJSONObject("info");

                    // front is required: without it getJSONObject throws and no field below is
                    // set.
                    JSONObject front = info.getJSONObject("front");

                    int albumNo = info.optInt("album_no", 0);
                    // Example: opened by serial number, albumNo is 0, so an album_no of 42 is
                    // taken; opened with album_no 7, a response value of 42 is ignored.
                    if(fragment.albumNo == 0 && albumNo > 0) {
                        fragment.albumNo = albumNo;
                    }
                    fragment.albumTitle = info.getString("album_title");
                    fragment.saleType = info.optString("sale_type", "P");
                    fragment.kind = info.optString("kind", "M4A");
                    fragment.albumType = info.optString("album_type", "nemocard");
                    fragment.artistName = info.getString("artist_name");
                    fragment.frontImageUrl = front.getString("origin");
                    fragment.appName = info.getString("app");
                    fragment.shortUrl = info.optString("short_url", "");
                    fragment.totalAudioSize = info.optLong("total_audio_size", 0);
                    fragment.onlyMusicCount = info.optInt("only_music_count", 0);
                    fragment.owner = info.getBoolean("owner");
                    // Only "Y", in any letter case, counts as true; "N", an empty string or any
                    // other value gives false.
                    fragment.accessAlbum = info.getString("access_album").equalsIgnoreCase("Y");
                    fragment.downloadRequired = info.getString("download_required").equalsIgnoreCase("Y");
                    fragment.serviceReleaseDate = info.getString("service_release_date");

                    // True only when this user's album is not in the local database and
                    // download_required was "Y". Example: not stored and "Y" gives true; stored,
                    // or "N", gives false. The query runs on the calling thread, here the main
                    // thread.
                    boolean isPurchase = fragment.application.database.albumDao().findAlbum(UserSession.getInstance().getUserId(), fragment.albumNo) == null && fragment.downloadRequired;

                    // A registered response shows the cover with isCover true; the remaining
                    // branches run only while the fragment still has a view.
                    if (ResponseHelper.isRegistered(response)) {
                        fragment.showCover(true);
                    } else if(fragment.getView() != null) {
                        // Only an owner of a "GD" album can skip the cover; every other
                        // unregistered case shows the cover with isCover false.
                        if(fragment.owner && fragment.appName.equals("GD")) {
                            // isPurchase true shows the registrable cover; false means the album
                            // is already stored or needs no download, so the user is sent on.
                            if(isPurchase) {
                                fragment.showCover(true);
                            } else {
                                // Playback stops before either the release notice or the move to
                                // the album.
                                PlayerManager.getInstance().getController().stop();
                                // The notice needs a loaded user without canAccessUnreleased, no
                                // album access and a release date not yet reached; with a null
                                // user the album is opened instead.
                                if(UserSession.getInstance().user != null && !UserSession.getInstance().user.canAccessUnreleased && !fragment.accessAlbum && !CommonUtil.isReleased(fragment.serviceReleaseDate)) {
                                    fragment.layoutHelper.hide(fragment.activityBinding.overlay);
                                    Dialog dialog = new NoticeDialog(fragment.activity, "RELEASE_NOT_YET", fragment.serviceReleaseDate, (v, result) -> { });
                                    // Back press and outside touches cannot dismiss the notice;
                                    // its result callback does nothing.
                                    dialog.setCancelable(false);
                                    dialog.show();
                                } else {
                                    // albumNo here came from the arguments or, when those gave 0,
                                    // from the response.
                                    fragment.activity.moveToAlbum(fragment.albumNo, 0);
                                }
                            }
                        } else {
                            fragment.showCover(false);
                        }
                    }
                }
            } catch (JSONException e) {
                Logger.error(Objects.requireNonNull(e.getMessage()));
            }
        }
    }

    /**
     * The keys written here are the ones showCover reads back, so a renamed key must change in
     * both places; appicon holds a drawable resource id boxed as Integer.
     */
    public static HashMap<String, Object> createBridgeInfo(int appIcon, String msgRegisterValid, String bridgeAppName, String bridgeRegister, String bridgeMove) {
        HashMap<String, Object> bridgeInfo = new HashMap<>();
        bridgeInfo.put("appicon", appIcon);
        bridgeInfo.put("msg_register_valid", msgRegisterValid);
        bridgeInfo.put("bridge_app_name", bridgeAppName);
        bridgeInfo.put("bridge_register", bridgeRegister);
        bridgeInfo.put("bridge_move", bridgeMove);
        return bridgeInfo;
    }

    /**
     * saleType must already be set by parseAlbumInfo, since a switch on a null String throws
     * NullPointerException. The button stops taking clicks until a response arrives; on success it
     * takes clicks again only if the response is an error, and a failed request re-enables it and
     * shows the error.
     */
    public final void registerAlbum() {
        binding.registerButton.setClickable(false);
        CommonUtil.logEvent(activity, "앨범등록", "앨범등록");

        // Assigned to the field before subscribing, so onDestroy can dispose the request in
        // flight.
        disposable = new DisposableSingleObserver<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                binding.registerButton.setClickable(ResponseHelper.isError(response));
                parseAlbumInfo(AlbumRegisterFragment.this, response);
            }

            @Override
            public void onError(Throwable e) {
                binding.registerButton.setClickable(true);
                ResponseHelper.showError(activity);
            }
        };

        // Sale type "F" registers by album and serial number, every other type by the serial number
        switch (saleType) {
            // Sends albumNo and serialNumberNo, which stay 0 unless filled from the arguments or
            // the lookup response.
            case "F":
                albumViewModel.repository.service.registerAlbumByNumber("GD", "a", DeviceInfo.deviceModel, DeviceInfo.osVersion, DeviceInfo.appVersion, DeviceInfo.deviceId, CommonUtil.getLanguageCode(), TimeZoneHelper.getTimeZoneId(), albumNo, serialNumberNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(disposable);
                break;
            default:
                // Sends serialNumber, which stays empty when the screen was opened by numbers.
                albumViewModel.repository.service.registerAlbumBySerial("GD", "a", DeviceInfo.deviceModel, DeviceInfo.osVersion, DeviceInfo.appVersion, DeviceInfo.deviceId, CommonUtil.getLanguageCode(), TimeZoneHelper.getTimeZoneId(), serialNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(disposable);
                break;
        }
    }

    /**
     * Shown when the response has no "info": swaps the box back image, shows both fail layouts and
     * sets a styled description that handles taps.
     */
    public final void showFailLayout() {
        binding.boxBack.setImageResource(R.drawable.box_back_fail);
        binding.failLayout.setVisibility(View.VISIBLE);
        binding.failGuideLayout.setVisibility(View.VISIBLE);
        binding.failDescription.setText(TextFormatter.getInstance().toStyledText(requireContext().getString(R.string.album_register_desc)));
        binding.failDescription.setOnClickListener(new DescriptionClickListener(this, 0));
    }

    /**
     * isCover is true after a registered response or for a GD owner who still needs the album;
     * false otherwise. The cover is sized by albumType first, then the image loads, then one of
     * three branches sets buttons and background.
     */
    public final void showCover(boolean isCover) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.coverLayout);

        // An albumType outside these cases leaves coverWidth at its previous value, 0 on the first
        // call, and keeps the ratio cloned from the layout.
        switch (albumType) {
            case "taglp":
            case "tagtape":
            case "figure":
                coverWidth = (int) activity.getResources().getDimension(R.dimen.cover_width_square);
                constraintSet.setDimensionRatio(binding.albumCover.getId(), "1.0");
                break;
            case "smini":
                coverWidth = (int) activity.getResources().getDimension(R.dimen.cover_width_smini);
                constraintSet.setDimensionRatio(binding.albumCover.getId(), "1.045");
                break;
            case "nemocard":
                // Example: a 180 dp wide screen is below 193, so the nemocard width is scaled by
                // 0.75; at 360 dp it is scaled by 0.85. The int cast drops the fraction.
                coverWidth = (int) (activity.getResources().getDimension(R.dimen.cover_width_nemocard)*(CommonUtil.getScreenWidthDp(activity) < 193 ? 0.75 : 0.85));
                constraintSet.setDimensionRatio(binding.albumCover.getId(), "0.63");
                break;
        }

        // The width goes into the cloned set and applyTo writes it back to coverLayout; changing
        // the set alone changes nothing on screen.
        constraintSet.getConstraint(binding.albumCover.getId()).layout.mWidth = coverWidth;
        constraintSet.applyTo(binding.coverLayout);

        // nemocard covers get 20 dp corners, all others 1 dp; the RESOURCE strategy keeps the
        // transformed image in the disk cache.
        com.bumptech.glide.Glide.with(this).load(frontImageUrl).transform(new RoundedCorners((int)CommonUtil.dpToPx(activity, albumType.equals("nemocard") ? 20 : 1))).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).listener(new CoverLoadListener(this, 0)).into(binding.albumCover);

        // An appName outside the seven names registered in onViewCreated has no bridge info, so
        // the bridgeInfo null checks below show no bridge button for it.
        Map<String, Object> bridgeInfo = appNames.contains(appName) ? bridgeInfos.get(appNames.indexOf(appName)) : null;

        // A registrable GD album: positions the register button and album info, fills the track
        // line and fades out boxFront.
        if (isCover && appName.equals("GD")) {
            int padL, padR;
            // padL and padR are dp margins. Example: a square type on a 200 dp screen gives padL
            // 45 and padR 95, on a 180 dp screen padL 35 and padR 40.
            switch (albumType) {
                case "taglp":
                case "tagtape":
                case "figure":
                    padL = 35;
                    padR = 95;
                    if(CommonUtil.getScreenWidthDp(activity) < 193) padR = 40;
                    if(CommonUtil.getScreenWidthDp(activity) >= 193) padL = 45;
                    break;
                case "smini":
                    padL = 40;
                    padR = 95;
                    if(CommonUtil.getScreenWidthDp(activity) < 193) padR = 40;
                    if(CommonUtil.getScreenWidthDp(activity) >= 193) padL = 55;
                    break;
                case "nemocard":
                    padL = 30;
                    padR = 35;
                    if(CommonUtil.getScreenWidthDp(activity) < 193) padL = 20;
                    if(CommonUtil.getScreenWidthDp(activity) < 193) padR = 0;
                    break;
                default:
                    padL = 0;
                    padR = 0;
                    break;
            }

            // padR becomes the register button's bottom margin and padL the info layout's, both
            // converted from dp to pixels.
            CommonUtil.setMargins(binding.registerButton, 0, 0, 0, (int)CommonUtil.dpToPx(activity, padR));
            CommonUtil.setMargins(binding.albumInfoLayout, 0, 0, 0, (int)CommonUtil.dpToPx(activity, padL));
            binding.registerButton.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the line's space in the layout; its text is still set below.
            if(onlyMusicCount == 0) binding.trackInfo.setVisibility(View.INVISIBLE);
            binding.trackInfo.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.color_d7d7d7));
            binding.trackInfo.setText(String.format(Locale.ROOT,"%d Track / %s MB", onlyMusicCount, CommonUtil.formatMegabytes(totalAudioSize)));
            // A 600 ms fade on boxFront whose events go to FadeOutListener.
            YoYo.with(Techniques.FadeOut)
                    .duration(600)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .withListener(new FadeOutListener(this, 0)).playOn(binding.boxFront);
        } else if (isCover && !appName.equals("GD")) {
            updateBackground();
            if(bridgeInfo != null) {
                showBridgeButton((int)bridgeInfo.get("appicon"), Objects.requireNonNull(bridgeInfo.get("msg_register_valid")).toString(), Objects.requireNonNull(bridgeInfo.get("bridge_app_name")).toString(), Objects.requireNonNull(bridgeInfo.get("bridge_register")).toString(), shortUrl);
            }
        } else {
            updateBackground();
            if(!appName.equals("GD") && bridgeInfo != null) {
                showBridgeButton((int)bridgeInfo.get("appicon"), requireContext().getString(R.string.bridge_move_message), Objects.requireNonNull(bridgeInfo.get("bridge_app_name")).toString(), Objects.requireNonNull(bridgeInfo.get("bridge_move")).toString(), shortUrl);
            }
        }
    }

    /**
     * Shows the success views and picks the frame drawable from albumType; an unknown type keeps
     * the frame's current background.
     */
    public final void updateBackground() {
        binding.boxBack.setImageResource(R.drawable.box_back);
        binding.successLayout.setVisibility(View.VISIBLE);
        binding.albumFrame.setVisibility(View.VISIBLE);
        binding.albumFrame.setAlpha(1f);
        switch (albumType) {
            case "taglp":
            case "tagtape":
                binding.albumFrame.setBackgroundResource(R.drawable.frame_album_cassette);
                break;
            case "figure":
                // Only the figure type pads the cover 16 dp top and bottom; other types keep their
                // existing padding.
                binding.albumCover.setPadding(0, (int)CommonUtil.dpToPx(activity, 16), 0, (int)CommonUtil.dpToPx(activity, 16));
                binding.albumFrame.setBackgroundResource(R.drawable.frame_album_figure);
                break;
            case "smini":
                binding.albumFrame.setBackgroundResource(R.drawable.frame_album_smini);
                break;
            case "nemocard":
                binding.albumFrame.setBackgroundResource(R.drawable.frame_album_nemocard);
                break;
        }
    }

    /**
     * Each view is null-checked, so a layout lacking one of them only skips that part of the
     * setup.
     */
    public final void showInfoDialog() {
        androidx.appcompat.app.AppCompatDialog dialog = new androidx.appcompat.app.AppCompatDialog(activity, R.style.alertDialogTheme);
        dialog.setContentView(R.layout.dialog_album_info);
        dialog.show();

        AppCompatImageButton btnClose = dialog.findViewById(R.id.album_info_exit_search);
        ProgressBar loading = dialog.findViewById(R.id.album_info_loading);
        FrameLayout reset = dialog.findViewById(R.id.reset);
        LinearLayoutCompat form = dialog.findViewById(R.id.album_info_form);
        CheckBox checkBox = dialog.findViewById(R.id.dont_show_again);
        TextView trackInfo = dialog.findViewById(R.id.album_info_only_music);
        AppCompatImageView musicCount = dialog.findViewById(R.id.music_count);

        if(musicCount != null) musicCount.setImageResource(R.drawable.ic_sonat);
        if(trackInfo != null) {
            // GONE here, unlike the INVISIBLE on the cover screen, so the line takes no space when
            // there are no tracks.
            if(onlyMusicCount == 0) trackInfo.setVisibility(View.GONE);
            trackInfo.setText(String.format(Locale.ROOT,"(%d Track / %s MB)", onlyMusicCount, CommonUtil.formatMegabytes(totalAudioSize)));
        }

        if(loading != null) startBlinkAnimation(loading);
        // A tap anywhere on the form toggles the checkbox.
        if(form != null && checkBox != null) form.setOnClickListener(v -> checkBox.setChecked(!checkBox.isChecked()));
        if(reset != null && checkBox != null) reset.setOnClickListener(new InfoDialogClickListener(this, checkBox, dialog, 2));
        if(btnClose != null) btnClose.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Each 400 ms pass moves alpha between 1 and 0; REVERSE makes every other pass fade back in,
     * so the view blinks. 9999 repeats give 10000 passes, about 4000 seconds, unless the animation
     * is cleared sooner.
     */
    public static void startBlinkAnimation(ProgressBar view) {
        Animation blinkAnimation = new AlphaAnimation(1.0f, 0.0f); // Change alpha from fully visible to invisible
        blinkAnimation.setDuration(400);
        blinkAnimation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
        blinkAnimation.setRepeatCount(9999);
        blinkAnimation.setRepeatMode(Animation.REVERSE); // Back and forth
        view.startAnimation(blinkAnimation);
    }

    /**
     * msg is the register-valid or the move message depending on the caller. shortUrl is handed to
     * BridgeClickListener when the listener is set, so a later change to the field does not reach
     * that listener.
     */
    public final void showBridgeButton(int appIcon, String msg, String bridgeAppName, String bridgeAction, String shortUrl) {
        binding.bridgeMessage.setText(msg);
        binding.bridgeButton.setVisibility(View.VISIBLE);
        binding.bridgeAppIcon.setImageResource(appIcon);
        binding.bridgeAppName.setText(bridgeAppName);
        binding.bridgeAction.setText(bridgeAction);
        binding.bridgeButton.setOnClickListener(new BridgeClickListener(this, 0, shortUrl));
    }
}
