package com.S.v.S.v.survey;

import com.belrivio.helper.ViewContext;

import java.util.concurrent.CompletionStage;

/**
 * Model of the licence-server page: STEP_KEY holds (in a holder) the address of the licence server
 * entered; the page submits it, tests it, or asks the server again. How that is done is up to the
 * licensing code that makes the page.
 */
public abstract class FinishStep extends BaseViewModel {
    public static final Property<Object> STEP_KEY = new Property<>();

    protected FinishStep(ViewContext viewContext) {
        super(viewContext);
    }

    /** Uses the address entered. */
    public abstract void submit();

    /** Tests the connection to the address entered. */
    public abstract void runTest(long key);

    /** Asks the server again; completes when the answer is in. */
    public abstract CompletionStage<Void> request(long key);

    /** Tells the page model that the server must be asked again. */
    public abstract void dispatch(long key);

    /** Sets the page's value; a server step is kept as the holder of its address. */
    public void dispatch(long key, Property<?> property, Object value) {
        Object stored = value instanceof com.tool.ide.plugin.ui.survey.LicenseServerStep
                        ? ValueHolders.wrap(((com.tool.ide.plugin.ui.survey.LicenseServerStep) value).getUrl())
                        : value;
        setProperty(key, property, stored);
    }
}
