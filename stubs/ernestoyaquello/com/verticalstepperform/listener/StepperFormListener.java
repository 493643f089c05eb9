// Stand-in for the vertical-stepper-form library's listener (ernestoyaquello.com.verticalstepperform,
// not served): the two calls the app's wizard hosts implement.
package ernestoyaquello.com.verticalstepperform.listener;

public interface StepperFormListener {

    void onCompletedForm();

    void onCancelledForm();
}
