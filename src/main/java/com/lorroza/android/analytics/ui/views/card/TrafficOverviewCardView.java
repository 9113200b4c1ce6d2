/*
 * Traffic overview card that inflates its layout, has its presenter injected, and binds three
 * subcards and an anomaly footer. After that, it hands the shared card setup to
 * BaseOverviewCardView. On every window attach, the view gives itself to the presenter. render
 * either fills the subcards or clears them, then shows or hides the timestamp footer depending on
 * whether the model has a timestamp. The error and empty paths share one helper that clears all
 * subcards and re-arms animation for the next data render.
 */
package com.lorroza.android.analytics.ui.views.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.di.component.ComponentBuilder;
import com.lorroza.android.analytics.tracker.TrackerOnClickListener;
import com.lorroza.android.analytics.ui.activities.BaseActivity;
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter;
import com.lorroza.android.analytics.ui.mvp.presenter.overview.TrafficOverviewCardPresenter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TrafficOverviewCardViewModel;
import com.lorroza.android.analytics.ui.views.BaseDataView;
import com.lorroza.android.analytics.ui.views.OverviewSubCardView;

import javax.inject.Inject;

/**
 * Traffic card with visitors, visits and views subcards that share one view model. When the model
 * carries anomaly text, a footer shows it and opens the details screen on visits.
 */
public class TrafficOverviewCardView extends BaseOverviewCardView<TrafficOverviewCardViewModel> implements BaseDataView<TrafficOverviewCardViewModel> {

    /**
     * Bound from the inflated layout in init; null until then.
     */
    protected OverviewSubCardView visitorsSubcard;
    protected OverviewSubCardView visitsSubcard;
    protected OverviewSubCardView viewsSubcard;
    protected View anomalyFooter;
    protected TextView anomalyFooterText;

    /**
     * Package-private so Dagger field injection can set it; filled in during init by the view
     * component.
     */
    @Inject TrafficOverviewCardPresenter presenter;

    public TrafficOverviewCardView(Context context) {
        super(context);
        init(context);
    }

    public TrafficOverviewCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflate, then inject (super.init needs actionRouter and presenter and binds the base views). context must
     * be a BaseActivity or the cast throws ClassCastException.
     */
    public void init(Context context) {
        // Attached to this card as root, so the findViewById calls below can find its children.
        LayoutInflater.from(context).inflate(R.layout.view_traffic_overview_card, this, true);

        ComponentBuilder.buildViewComponent(this, ((BaseActivity) context).getComponent()).inject(this);

        visitorsSubcard = findViewById(R.id.visitors_subcard);
        visitsSubcard = findViewById(R.id.visits_subcard);
        viewsSubcard = findViewById(R.id.views_subcard);
        anomalyFooter = findViewById(R.id.anomaly_footer);
        anomalyFooterText = findViewById(R.id.anomaly_footer_text);

        // Runs after the local views are bound; cardTitle, used next, is only bound by this call.
        super.init(this);

        cardTitle.setText(R.string.traffic_overview);
        // Footer taps pass presenter.onFooterClicked to actionRouter.throttle instead of calling
        // the presenter directly.
        anomalyFooter.setOnClickListener(new TrackerOnClickListener(v -> actionRouter.throttle(presenter::onFooterClicked)));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Hands this view to the presenter again on each attach, after the base attach work has
        // run.
        presenter.setView(this);
    }

    @Override
    protected void render(TrafficOverviewCardViewModel viewModel) {
        // renderEmpty here is the override below, so the empty path also clears the subcards and
        // hides the anomaly footer.
        if (viewModel.isEmpty()) {
            renderEmpty();
        } else {
            renderData(viewModel);
        }
        // The footer depends only on the timestamp, so an empty model that has a timestamp still
        // shows it.
        if (viewModel.getTimestamp() != null) {
            showFooter(viewModel.getTimestamp());
        } else {
            hideFooter();
        }

        // Later data renders update the subcards without animation until a loading, error or empty
        // state sets this back to true.
        shouldAnimate = viewModel.isEmpty();
    }

    private void renderData(TrafficOverviewCardViewModel viewModel) {
        // Worked example: after a loading state, shouldAnimate is true, so this render animates
        // and then sets it to false; the next data render updates without animation.
        visitorsSubcard.render(viewModel.getVisitors(), shouldAnimate);
        visitsSubcard.render(viewModel.getVisits(), shouldAnimate);
        viewsSubcard.render(viewModel.getViews(), shouldAnimate);

        String anomalyText = viewModel.getAnomalyText();
        anomalyFooterText.setText(anomalyText);
        // Only a null text hides the footer; any non-null text shows it, and a tap then reaches
        // onFooterClicked.
        anomalyFooter.setVisibility(anomalyText != null ? VISIBLE : GONE);
    }

    @Override
    public void renderError() {
        // The base error handling runs first, then the subcards are blanked so no stale numbers
        // remain under the error.
        super.renderError();
        renderSubcardsEmpty();
    }

    @Override
    public void renderEmpty() {
        super.renderEmpty();
        renderSubcardsEmpty();
    }

    /**
     * Used by both error and empty; setting shouldAnimate to true here makes the next data render
     * animate again.
     */
    private void renderSubcardsEmpty() {
        shouldAnimate = true;
        visitorsSubcard.renderEmpty();
        visitsSubcard.renderEmpty();
        viewsSubcard.renderEmpty();
        // Hidden because an empty or failed card has no anomaly to report.
        anomalyFooter.setVisibility(GONE);
    }

    @Override
    protected void onCardClicked() {
        presenter.onCardClicked();
    }

    @Override
    protected BaseDataPresenter getPresenter() {
        // Returned so shared card code in the base class can drive this card's presenter.
        return presenter;
    }
}
