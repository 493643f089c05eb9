// Stand-in for the vertical-stepper-form library's Step (ernestoyaquello.com.verticalstepperform,
// not served): the members the app's wizard steps call or override, written from those callers.
package ernestoyaquello.com.verticalstepperform;

import android.content.Context;
import android.view.View;

public abstract class Step<T> {

    String title;
    final String subtitle;
    String errorMessage = "";
    private boolean completed;
    VerticalStepperFormView formView;
    /** The step's frame (header and content), built by the form in init(). */
    View entireStepLayout;

    protected Step(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract T getStepData();

    public abstract String getStepDataAsHumanReadableString();

    public abstract void restoreStepData(T data);

    protected abstract IsDataValid isStepDataValid(T stepData);

    protected abstract View createStepContentLayout();

    protected abstract void onStepOpened(boolean animated);

    protected abstract void onStepClosed(boolean animated);

    protected abstract void onStepMarkedAsCompleted(boolean animated);

    protected abstract void onStepMarkedAsUncompleted(boolean animated);

    /** The host activity, from init() on (already inside createStepContentLayout). */
    public Context getContext() {
        return formView == null ? null : formView.activity;
    }

    public VerticalStepperFormView getFormView() {
        return formView;
    }

    public View getEntireStepLayout() {
        return entireStepLayout;
    }

    public boolean isCompleted() {
        return completed;
    }

    /**
     * Completes the step only when its own isStepDataValid accepts its data (the steps set their
     * data before calling this); otherwise the step stays uncompleted.
     */
    public void markAsCompleted(boolean useAnimations) {
        IsDataValid valid = isStepDataValid(getStepData());
        if (valid != null && !valid.isValid()) {
            markAsUncompleted("", useAnimations);
            return;
        }
        completed = true;
        errorMessage = "";
        refreshForm();
        onStepMarkedAsCompleted(useAnimations);
    }

    public void markAsUncompleted(String errorMessage, boolean useAnimations) {
        completed = false;
        this.errorMessage = errorMessage == null ? "" : errorMessage;
        refreshForm();
        onStepMarkedAsUncompleted(useAnimations);
    }

    protected void updateTitle(String title, boolean useAnimations) {
        this.title = title;
        refreshForm();
    }

    private void refreshForm() {
        if (formView != null) {
            formView.refresh();
        }
    }

    protected static class IsDataValid {
        private final boolean isValid;

        public IsDataValid(boolean isValid) {
            this.isValid = isValid;
        }

        public boolean isValid() {
            return isValid;
        }
    }
}
