package com.torrerix.education;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrerix.education.databinding.EducationActivityClozeQuestionBindingImpl;
import com.torrerix.education.databinding.EducationActivityStepByEnglishBindingImpl;
import com.torrerix.education.databinding.EducationActivityTranslateBindingImpl;
import com.torrerix.education.databinding.EducationFragmentPhotoSearchSuccessBindingImpl;
import com.torrerix.education.databinding.EducationFragmentTextSearchResultBindingImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** The data-binding mapper of this package (as the data-binding compiler writes it): layout to binding class. */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_EDUCATIONACTIVITYCLOZEQUESTION = 1;
  private static final int LAYOUT_EDUCATIONACTIVITYSTEPBYENGLISH = 2;
  private static final int LAYOUT_EDUCATIONACTIVITYTRANSLATE = 3;
  private static final int LAYOUT_EDUCATIONFRAGMENTPHOTOSEARCHSUCCESS = 4;
  private static final int LAYOUT_EDUCATIONFRAGMENTTEXTSEARCHRESULT = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.education_activity_cloze_question, LAYOUT_EDUCATIONACTIVITYCLOZEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.education_activity_step_by_english, LAYOUT_EDUCATIONACTIVITYSTEPBYENGLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.education_activity_translate, LAYOUT_EDUCATIONACTIVITYTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.education_fragment_photo_search_success, LAYOUT_EDUCATIONFRAGMENTPHOTOSEARCHSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.education_fragment_text_search_result, LAYOUT_EDUCATIONFRAGMENTTEXTSEARCHRESULT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_EDUCATIONACTIVITYCLOZEQUESTION:
          if ("layout/education_activity_cloze_question_0".equals(tag)) {
            return new EducationActivityClozeQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for education_activity_cloze_question is invalid. Received: " + tag);
        case LAYOUT_EDUCATIONACTIVITYSTEPBYENGLISH:
          if ("layout/education_activity_step_by_english_0".equals(tag)) {
            return new EducationActivityStepByEnglishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for education_activity_step_by_english is invalid. Received: " + tag);
        case LAYOUT_EDUCATIONACTIVITYTRANSLATE:
          if ("layout/education_activity_translate_0".equals(tag)) {
            return new EducationActivityTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for education_activity_translate is invalid. Received: " + tag);
        case LAYOUT_EDUCATIONFRAGMENTPHOTOSEARCHSUCCESS:
          if ("layout/education_fragment_photo_search_success_0".equals(tag)) {
            return new EducationFragmentPhotoSearchSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for education_fragment_photo_search_success is invalid. Received: " + tag);
        case LAYOUT_EDUCATIONFRAGMENTTEXTSEARCHRESULT:
          if ("layout/education_fragment_text_search_result_0".equals(tag)) {
            return new EducationFragmentTextSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for education_fragment_text_search_result is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    return getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer id = InnerLayoutIdLookup.sKeys.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "boundView");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/education_activity_cloze_question_0", R.layout.education_activity_cloze_question);
      sKeys.put("layout/education_activity_step_by_english_0", R.layout.education_activity_step_by_english);
      sKeys.put("layout/education_activity_translate_0", R.layout.education_activity_translate);
      sKeys.put("layout/education_fragment_photo_search_success_0", R.layout.education_fragment_photo_search_success);
      sKeys.put("layout/education_fragment_text_search_result_0", R.layout.education_fragment_text_search_result);
    }
  }
}
