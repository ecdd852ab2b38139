package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride;
import com.google.android.exoplayer2.ui.R;
import com.google.android.exoplayer2.ui.TrackSelectionView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import com.google.android.exoplayer2.ui.TrackNameProvider;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;

/**
 * A builder for creating a dialog for track selection.
 */
public final class TrackSelectionDialogBuilder {

  private final MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
  private final Context context;
  private final CharSequence title;
  private final int rendererIndex;
  private final OverridesCallback callback;

  private @Nullable TrackNameProvider trackNameProvider;
  private List<SelectionOverride> overrides;
  private boolean showDisableOption;
  private boolean allowAdaptiveSelections;
  private boolean allowMultipleOverrides;
  private @StyleRes int themeResId;
  private @Nullable Comparator<Format> trackFormatComparator;
  private boolean isDisabled;

  /**
   * Creates a builder for track selection dialogs.
   *
   * @param context The {@link Context} of the dialog.
   * @param title The title of the dialog.
   * @param mappedTrackInfo The {@link MappingTrackSelector.MappedTrackInfo} whose tracks are shown.
   * @param rendererIndex The index of the renderer.
   * @param callback A callback to invoke with overrides.
   */
  public TrackSelectionDialogBuilder(
          Context context,
          CharSequence title,
          MappingTrackSelector.MappedTrackInfo mappedTrackInfo,
          int rendererIndex,
          OverridesCallback callback) {
    this.context = context;
    this.title = title;
    this.mappedTrackInfo =   mappedTrackInfo;
    this.rendererIndex = rendererIndex;
    this.callback = callback;
    overrides = Collections.emptyList();
  }
  public TrackSelectionDialogBuilder(
          Context context,
          CharSequence title,
          DefaultTrackSelector trackSelector,
          int rendererIndex) {
    this.context = context;
    this.title = title;
    this.mappedTrackInfo =  Assertions.checkNotNull(trackSelector.getCurrentMappedTrackInfo());
    this.rendererIndex = rendererIndex;

    TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
    Parameters parameters = trackSelector.getParameters();
    isDisabled = parameters.getRendererDisabled(rendererIndex);
    @Nullable SelectionOverride override = parameters.getSelectionOverride(rendererIndex, trackGroups);
    overrides = override == null ? Collections.emptyList() : Collections.singletonList(override);
    callback =
            (isDisabled, overrides) ->
                    trackSelector.setParameters(
                            TrackSelectionUtil.updateParametersWithOverride(
                                    parameters,
                                    rendererIndex,
                                    trackGroups,
                                    isDisabled,
                                    overrides.isEmpty() ? null : overrides.get(0)));
  }

  /**
   * Sets the {@link SelectionOverride} to use to define the initial overrides in the dialog.
   * Passing null will clear the overrides from the builder.
   *
   * <p>This is a convenience method for {@link #setOverrides(List)} with zero or one overrides.
   *
   * @param override The override.
   * @return This builder, for convenience.
   */
  public TrackSelectionDialogBuilder setOverride(@Nullable SelectionOverride override) {
    return setOverrides(
            override == null ? Collections.emptyList() : Collections.singletonList(override));
  }

  /**
   * Sets the {@link SelectionOverride SelectionOverrides} to use to define the initial track
   * selections in the dialog.
   *
   * @param overrides The overrides.
   * @return This builder, for convenience.
   */
  public TrackSelectionDialogBuilder setOverrides(List<SelectionOverride> overrides) {
    this.overrides = overrides;
    return this;
  }

  /**
   * Sets the optional comparator to sort the tracks prior to display.
   *
   * @param trackFormatComparator The comparator.
   */
  public void setTrackFormatComparator(@Nullable Comparator<Format> trackFormatComparator) {
    this.trackFormatComparator = trackFormatComparator;
  }

  /**
   * Sets the theme of the dialog.
   *
   * @param themeResId The theme resource ID.
   * @return This builder, for convenience.
   */
  public TrackSelectionDialogBuilder setThemeResId(@StyleRes int themeResId) {
    this.themeResId = themeResId;
    return this;
  }

  /**
   * Sets whether to allow multiple overrides.
   *
   * <p>The default value is {@code false}.
   *
   * @param allowMultipleOverrides Whether to allow multiple overrides.
   * @return This builder, for convenience.
   */
  public TrackSelectionDialogBuilder setAllowMultipleOverrides(boolean allowMultipleOverrides) {
    this.allowMultipleOverrides = allowMultipleOverrides;
    return this;
  }

  /**
   * Sets whether the adaptive selection option is shown.
   *
   * <p>The default value is {@code false}.
   *
   * @param allowAdaptiveSelections Whether the adaptive option is shown.
   * @return This builder, for convenience.
   */
  public TrackSelectionDialogBuilder setAllowAdaptiveSelections(boolean allowAdaptiveSelections) {
    this.allowAdaptiveSelections = allowAdaptiveSelections;
    return this;
  }

  /**
   * Sets whether the disabled option is shown.
   *
   * <p>The default value is {@code false}.
   *
   * @param showDisableOption Whether the disable option is shown.
   * @return This builder, for convenience.
   */
  public TrackSelectionDialogBuilder setShowDisableOption(boolean showDisableOption) {
    this.showDisableOption = showDisableOption;
    return this;
  }

  /**
   * Sets a provider for custom track names.
   *
   * @param trackNameProvider The {@link TrackNameProvider}.
   * @return This builder, for convenience.
   */
  public TrackSelectionDialogBuilder setTrackNameProvider(
          @Nullable TrackNameProvider trackNameProvider) {
    this.trackNameProvider = trackNameProvider;
    return this;
  }

  /**
   * Sets whether the renderer is initially shown as disabled.
   *
   * @param isDisabled {@code true} if the renderer should be disabled, {@code false} otherwise.
   * @return This builder, for convenience.
   */
  public TrackSelectionDialogBuilder setIsDisabled(boolean isDisabled) {
    this.isDisabled = isDisabled;
    return this;
  }

  /**
   * Builds the dialog.
   *
   * <p>Uses the {@link androidx.appcompat.app.AlertDialog.Builder AppCompat dialog builder} if it is
   * available.
   *
   * @return The dialog built.
   */
  public Dialog build() {
    @Nullable Dialog dialog = createAppCompatDialog();
    if (dialog == null) {
      dialog = createFrameworkDialog();
    }
    return dialog;
  }

  private Dialog createFrameworkDialog() {
    android.app.AlertDialog.Builder builder =
            new android.app.AlertDialog.Builder(context, themeResId);
    View dialogView =
            LayoutInflater.from(builder.getContext()).inflate(R.layout.exo_track_selection_dialog, null);
    DialogInterface.OnClickListener onClickListener = createOnClickListener(dialogView);
    return builder
            .setTitle(title)
            .setView(dialogView)
            .setPositiveButton(android.R.string.ok, onClickListener)
            .setNegativeButton(android.R.string.cancel, null)
            .create();
  }

  @Nullable
  private Dialog createAppCompatDialog() {
    Class<?> alertDialogBuilderClass;
    try {
      alertDialogBuilderClass = Class.forName("androidx.appcompat.app.AlertDialog$Builder");
    } catch (ClassNotFoundException e) {
      return null; // AppCompat dependency not available.
    }

    try {
      Object alertDialogBuilder =
              alertDialogBuilderClass.getConstructor(Context.class, int.class).newInstance(context, themeResId);
      Context alertDialogBuilderContext =
              (Context) alertDialogBuilderClass.getMethod("getContext").invoke(alertDialogBuilder);
      View dialogView =
              LayoutInflater.from(alertDialogBuilderContext)
                      .inflate(R.layout.exo_track_selection_dialog, null);
      DialogInterface.OnClickListener onClickListener = createOnClickListener(dialogView);
      alertDialogBuilderClass
              .getMethod("setTitle", CharSequence.class)
              .invoke(alertDialogBuilder, title);
      alertDialogBuilderClass
              .getMethod("setView", View.class)
              .invoke(alertDialogBuilder, dialogView);
      alertDialogBuilderClass
              .getMethod("setPositiveButton", int.class, DialogInterface.OnClickListener.class)
              .invoke(alertDialogBuilder, android.R.string.ok, onClickListener);
      alertDialogBuilderClass
              .getMethod("setNegativeButton", int.class, DialogInterface.OnClickListener.class)
              .invoke(alertDialogBuilder, android.R.string.cancel, null);
      return (Dialog)
              alertDialogBuilderClass.getMethod("create").invoke(alertDialogBuilder);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private DialogInterface.OnClickListener createOnClickListener(View dialogView) {
    TrackSelectionView selectionView = dialogView.findViewById(R.id.exo_track_selection_view);
    selectionView.setAllowMultipleOverrides(allowMultipleOverrides);
    selectionView.setAllowAdaptiveSelections(allowAdaptiveSelections);
    selectionView.setShowDisableOption(showDisableOption);
    if (trackNameProvider != null) {
      selectionView.setTrackNameProvider(trackNameProvider);
    }
    selectionView.init(
            mappedTrackInfo,
            rendererIndex,
            isDisabled,
            overrides,
            trackFormatComparator,
            /* listener= */ null);
    return (dialog, which) -> onDialogConfirmed(selectionView,dialog, which);
  }


  private void onDialogConfirmed(TrackSelectionView selectionView, DialogInterface dialog, int which) {
    callback.onOverridesChanged(selectionView.getIsDisabled(), selectionView.getOverrides());
  }
  /** Called when the selection in the dialog is confirmed. */
  public interface OverridesCallback {

    /**
     * Called when the selection in the dialog is confirmed.
     *
     * @param isDisabled Whether the renderer is disabled.
     * @param overrides List of selection overrides.
     */
    void onOverridesChanged(boolean isDisabled, List<SelectionOverride> overrides);
  }

}
