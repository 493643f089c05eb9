// Stand-in for the vertical-stepper-form library's form view (ernestoyaquello.com.verticalstepperform,
// not served): the members the app's three wizard hosts call, written from those callers. The steps
// are stacked vertically; only the open step shows its content. After the last step comes a
// confirmation step whose one button completes the form.
package ernestoyaquello.com.verticalstepperform;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrazo.dlan2.R;

import ernestoyaquello.com.verticalstepperform.listener.StepperFormListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stacks one inflated frame per step, followed by a confirmation step whose button calls
 * onCompletedForm, and keeps a single open index that refresh uses to redraw every header. Unlike
 * the library, which animates steps as they open and close, nothing here is animated: the
 * animation flag only reaches the steps' own callbacks.
 */
public class VerticalStepperFormView extends LinearLayout {

    Context activity;
    private StepperFormListener listener;
    /** The app's steps, then the confirmation step. */
    private final List<Step> steps = new ArrayList<>();
    private int openIndex = -1;
    private boolean completionAttempted;
    private Button confirmButton;

    private String lastStepNextButtonText = "";
    private String confirmationStepTitle = "";
    private boolean closeLastStepOnCompletion;
    private boolean displayStepDataInSubtitleOfClosedSteps;

    public VerticalStepperFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public Builder setup(StepperFormListener listener, List<Step> steps) {
        this.listener = listener;
        this.steps.clear();
        this.steps.addAll(steps);
        return new Builder();
    }

    /**
     * The options the hosts switch off (bottom navigation, opening steps by their header, step
     * buttons, a cancel button) are never built, so those calls only return the builder.
     */
    public class Builder {
        public Builder displayBottomNavigation(boolean display) {
            return this;
        }

        public Builder allowStepOpeningOnHeaderClick(boolean allow) {
            return this;
        }

        public Builder displayStepButtons(boolean display) {
            return this;
        }

        public Builder displayCancelButtonInLastStep(boolean display) {
            return this;
        }

        public Builder lastStepNextButtonText(String text) {
            lastStepNextButtonText = text;
            return this;
        }

        public Builder confirmationStepTitle(String title) {
            confirmationStepTitle = title;
            return this;
        }

        public Builder closeLastStepOnCompletion(boolean close) {
            closeLastStepOnCompletion = close;
            return this;
        }

        public Builder displayStepDataInSubtitleOfClosedSteps(boolean display) {
            displayStepDataInSubtitleOfClosedSteps = display;
            return this;
        }

        public void init() {
            VerticalStepperFormView.this.init();
        }
    }

    private void init() {
        activity = getContext();
        while (!(activity instanceof Activity) && activity instanceof ContextWrapper) {
            activity = ((ContextWrapper) activity).getBaseContext();
        }
        steps.add(new ConfirmationStep());
        removeAllViews();
        // Every step is built before step 0 opens: its onStepOpened may already move the form on.
        for (Step step : steps) {
            step.formView = this;
            View frame = LayoutInflater.from(getContext()).inflate(R.layout.vertical_stepper_form_step, this, false);
            step.entireStepLayout = frame;
            ViewGroup content = frame.findViewById(R.id.step_content);
            View stepContent = step.createStepContentLayout();
            if (stepContent != null) {
                content.addView(stepContent);
            }
            addView(frame);
        }
        openStep(0, false);
    }

    private void openStep(int index, boolean animated) {
        openIndex = index;
        refresh();
        steps.get(index).onStepOpened(animated);
    }

    /**
     * Closes the open step and opens the next one (after the last, the confirmation step), if
     * every step up to the open one is completed.
     */
    public boolean goToNextStep(boolean useAnimations) {
        int next = openIndex + 1;
        if (openIndex < 0 || next >= steps.size()) {
            return false;
        }
        for (int i = 0; i < next; i++) {
            if (!steps.get(i).isCompleted()) {
                return false;
            }
        }
        Step current = steps.get(openIndex);
        openIndex = -1;
        current.onStepClosed(useAnimations);
        openStep(next, useAnimations);
        return true;
    }

    public boolean isAnyStepCompleted() {
        for (int i = 0; i < steps.size() - 1; i++) {
            if (steps.get(i).isCompleted()) {
                return true;
            }
        }
        return false;
    }

    public void cancelFormCompletionOrCancellationAttempt() {
        if (completionAttempted) {
            completionAttempted = false;
            refresh();
        }
    }

    /** Shows each step's header and, for the open step only, its content. */
    void refresh() {
        boolean allCompleted = !steps.isEmpty();
        for (int i = 0; i < steps.size(); i++) {
            Step step = steps.get(i);
            View frame = step.entireStepLayout;
            if (i < steps.size() - 1) {
                allCompleted &= step.isCompleted();
            }
            if (frame == null) {
                continue;
            }
            boolean open = i == openIndex && !(completionAttempted && closeLastStepOnCompletion);
            ((TextView) frame.findViewById(R.id.step_number)).setText(step.isCompleted() && !open ? "\u2713" : String.valueOf(i + 1));
            ((TextView) frame.findViewById(R.id.step_title)).setText(step.title);
            String subtitle = step.subtitle;
            if (!step.errorMessage.isEmpty()) {
                subtitle = step.errorMessage;
            } else if (!open && step.isCompleted() && displayStepDataInSubtitleOfClosedSteps) {
                subtitle = step.getStepDataAsHumanReadableString();
            }
            TextView subtitleView = frame.findViewById(R.id.step_subtitle);
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(subtitle == null || subtitle.isEmpty() ? GONE : VISIBLE);
            frame.findViewById(R.id.step_content).setVisibility(open ? VISIBLE : GONE);
            frame.setAlpha(open || step.isCompleted() ? 1f : 0.5f);
            // The open step takes the room left, so a list in its content can scroll.
            LayoutParams params = (LayoutParams) frame.getLayoutParams();
            if (params != null) {
                params.height = open ? 0 : LayoutParams.WRAP_CONTENT;
                params.weight = open ? 1 : 0;
                frame.setLayoutParams(params);
            }
        }
        if (confirmButton != null) {
            confirmButton.setEnabled(allCompleted && !completionAttempted);
        }
    }

    private class ConfirmationStep extends Step<Object> {
        ConfirmationStep() {
            super(confirmationStepTitle, "");
        }

        @Override
        protected View createStepContentLayout() {
            confirmButton = new Button(getContext());
            confirmButton.setText(lastStepNextButtonText);
            confirmButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    completionAttempted = true;
                    refresh();
                    listener.onCompletedForm();
                }
            });
            return confirmButton;
        }

        @Override
        public Object getStepData() {
            return null;
        }

        @Override
        public String getStepDataAsHumanReadableString() {
            return "";
        }

        @Override
        public void restoreStepData(Object data) {
        }

        @Override
        protected IsDataValid isStepDataValid(Object stepData) {
            return new IsDataValid(true);
        }

        @Override
        protected void onStepOpened(boolean animated) {
        }

        @Override
        protected void onStepClosed(boolean animated) {
        }

        @Override
        protected void onStepMarkedAsCompleted(boolean animated) {
        }

        @Override
        protected void onStepMarkedAsUncompleted(boolean animated) {
        }
    }
}
