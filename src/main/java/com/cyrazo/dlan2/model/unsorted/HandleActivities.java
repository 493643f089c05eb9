package com.cyrazo.dlan2.model.unsorted;

/**
 * The flow the screens run in: Main from the overview and the drawer, Setup while a product is
 * installed.
 */
public class HandleActivities {

    public enum Flow {Main, Setup}

    private Flow m_CurrentFlow = Flow.Main;

    public Flow getCurrentFlow() {
        return m_CurrentFlow;
    }

    public void setCurrentFlow(Flow flow) {
        m_CurrentFlow = flow;
    }
}
