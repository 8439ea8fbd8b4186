/*
 * Wraps a Condition as a list card with its own display state (archived, viewed, expanded,
 * recommendRank) and binds that state to a card view. The static predicates filter card lists, and
 * CompareByImportance sorts them. setPropertiesForView is the bind entry point. It calls
 * prepareTipContent, whose refreshStatus rebuilds uiHandlers before prepareStatusViews reads them;
 * it then sets the icon, the expand behaviour and the title typeface. Click listeners hold weak
 * references to the helper, adapter, view and container, check them for null when clicked, and
 * skip that work if they have been collected.
 */
package com.google.android.apps.cavalry.helpcards;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.cavalry.CavalryApplication;
import com.google.android.apps.cavalry.R;
import com.google.android.apps.cavalry.activities.FullScreenCardActivity;
import com.google.android.apps.cavalry.conditions.Condition;
import com.google.android.apps.cavalry.conditions.actions.Argument;
import com.google.android.apps.cavalry.conditions.actions.BoundAction;
import com.google.android.apps.cavalry.feedback.TipAction;
import com.google.android.apps.cavalry.feedback.TipDismissal;
import com.google.android.apps.cavalry.feedback.TipsFeedback;
import com.google.android.apps.cavalry.helpcards.uihandlers.ButtonHandler;
import com.google.android.apps.cavalry.helpcards.uihandlers.LaunchAppHandler;
import com.google.android.apps.cavalry.helpcards.uihandlers.SwitchHandler;
import com.google.android.apps.cavalry.helpcards.uihandlers.UiHandler;
import com.google.android.apps.cavalry.media.MediaContent;
import com.google.android.apps.cavalry.util.Analytics;
import com.google.android.apps.cavalry.util.HtmlContent;
import com.google.android.apps.cavalry.util.YouTube;
import com.google.android.libraries.cavalry.conditions.comparisons.BoundComparison;
import com.google.android.libraries.cavalry.ext.FacetClass;
import com.google.cavalry.nano.Proto;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.base.Strings;
import com.google.common.collect.Range;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Tip card specialization of {@link HelpCard}.
 */
public class TipCard extends HelpCard {

  /**
   * Font family names passed to Typeface.create in refreshCardWasViewed; the light face marks a
   * card the user has already viewed.
   */
  private static final String FONT_TITLE_READ = "sans-serif-light";
  private static final String FONT_TITLE_UNREAD = "sans-serif";

  /**
   * Card filter for unarchived, applicable tip cards that are not detected issues.
   */
  public static final Predicate<TipCard> TIPS = new Predicate<TipCard>() {
    @Override
    public boolean apply(TipCard card) {
      // The && checks short-circuit, so isApplicable is evaluated only for unarchived non-issue
      // cards that pass filter level 1; detected issue cards are kept out here and admitted by
      // TIPS_AND_ISSUES_EXPERIENCE instead.
      return !card.archived && !card.isDetectedIssueCard()
          && card.condition.canDisplayThroughFilter(1)
          && card.isApplicable();
    }
  };

  /**
   * Card filter for tip cards that are within the user's experience level AND detected
   *  issues within the experience level.
   */
  public static final Predicate<TipCard> TIPS_AND_ISSUES_EXPERIENCE =
    new Predicate<TipCard>() {
      @Override
      public boolean apply(TipCard card) {
        // A card passes when it is either a plain tip or a detected issue, and in both cases it
        // must also fall inside the user's experience range.
        return (TIPS.apply(card) || isDetectedIssue(card))
          && EXPERIENCE.apply(card);
      }
      boolean isDetectedIssue(TipCard card) {
        // Unlike TIPS, this also requires the condition to have a comparison, so detected issue
        // cards without comparisons never pass.
        return !card.archived && card.condition.hasComparison()
          && card.isApplicable()
          && card.condition.canDisplayThroughFilter(1)
          && card.isDetectedIssueCard();
      }
  };

  public static final Predicate<TipCard> EXPERIENCE = new Predicate<TipCard>() {
    @Override
    public boolean apply(TipCard card) {
      Context context = CavalryApplication.getAppContext();
      if (context == null) {
        // No context. Allow this tip card.
        return true;
      }
      // Any stored value that matches none of the three level strings converts to 0 in
      // stringToExperienceLevel, which accepts every card.
      String defExperience = context.getString(R.string.prefs_experience_default);
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
      final String userExperience =
          prefs.getString(context.getString(R.string.prefs_experience_key), defExperience);

      return card.isUserExperienceInRange(context, userExperience);
    }
  };

  /**
   * Card filter for tip cards that are within the user's experience level.
   */
  public static final Predicate<TipCard> TIPS_AND_EXPERIENCE =
      Predicates.and(TipCard.TIPS, TipCard.EXPERIENCE);

  /**
   * Card filter for cards in the archive.
   */
  public static final Predicate<TipCard> ARCHIVED = new Predicate<TipCard>() {
    @Override
    public boolean apply(TipCard card) {
      return card.archived;
    }
  };

  /**
   * Comparator that orders tip cards by importance.
   */
  public static class CompareByImportance implements Comparator<TipCard> {
    /**
     * Static, so all comparator instances share one facet-class comparator.
     */
    private static Comparator<Condition> conditionComparator =
        new Condition.CompareByFacetClass();

    // Caches the applicability of each condition by id.
    private Map<String, Boolean> applicableCache = new HashMap<>();

    /**
     * Memoizes isApplicable by condition id, so each condition is evaluated at most once per
     * comparator and cards with the same id share a result. A reused instance keeps earlier
     * answers, so create a new comparator for each sort if applicability may have changed.
     */
    private Boolean getApplicable(TipCard tipCard) {
      Boolean applicable = applicableCache.get(tipCard.getConditionId());
      if (applicable == null) {
        applicable = tipCard.isApplicable();
        applicableCache.put(tipCard.getConditionId(), applicable);
      }
      return applicable;
    }

    /**
     * Each criterion runs only while all earlier ones tie. Negated comparisons put true or larger
     * values first: recommendRank 0.8 versus 0.3 gives -1, so 0.8 sorts first. Unnegated boolean
     * ones put false first: Boolean.compare(false, true) is -1, so unarchived and unviewed cards
     * lead.
     */
    @Override
    public int compare(TipCard lhs, TipCard rhs) {
      // @formatter:off
      int result = 0;

      // Applicable over not applicable.
      if (result == 0) result = - Boolean.compare(getApplicable(lhs), getApplicable(rhs));

      // Unarchived cards before archived cards.
      if (result == 0) result = Boolean.compare(lhs.archived, rhs.archived);

      // Critical cards before non-critical.
      if (result == 0) result = - Boolean.compare(lhs.critical, rhs.critical);

      // Unviewed cards before viewed.
      if (result == 0) result = Boolean.compare(lhs.viewed, rhs.viewed);

      // Recommender.
      if (result == 0) result = - Float.compare(lhs.recommendRank, rhs.recommendRank);

      // By facet class.
      if (result == 0) result = conditionComparator.compare(lhs.condition, rhs.condition);

      // Lower minimum experience level first.
      if (result == 0) result = Integer.compare(lhs.condition.metadata.minExperienceLevel,
              rhs.condition.metadata.minExperienceLevel);

      // Newest at the top as final round of tie-breaking.
      if (result == 0) result = - Long.compare(lhs.condition.metadata.creationTimestamp,
              rhs.condition.metadata.creationTimestamp);

      // @formatter:on
      return result;
    }
  }

  /**
   * Card filter for showing every tip card.
   */
  public static final Predicate<TipCard> VIEWABLE = new Predicate<TipCard>() {
    @Override
    public boolean apply(TipCard card) {
      return true;
    }
  };

  /**
   * Card filter for locally searchable cards.
   */
  public static final Predicate<TipCard> LOCAL_SEARCHABLE = new Predicate<TipCard>() {
    @Override
    public boolean apply(TipCard card) {
      // A comparison on a permanent facet that is not true (isTrueSafe) rejects the card;
      // comparisons on other facet classes are ignored, and an empty list goes straight to the
      // filter check.
      for (BoundComparison bound : card.condition.comparisons) {
        if (bound.facet.getId().facetClass.equals(FacetClass.PERMANENT) &&
            !bound.isTrueSafe()) {
          return false;
        }
      }
      return card.condition.canDisplayThroughFilter(2);
    }
  };

  /**
   * Card filter for globally searchable cards, whose comparisons are all on permanent facets.
   */
  public static final Predicate<TipCard> GLOBAL_SEARCHABLE = new Predicate<TipCard>() {
    @Override
    public boolean apply(TipCard card) {
      // Every comparison must be on a permanent facet; a condition with no comparisons qualifies
      // and is then judged only by filter level 2 and applicability.
      for (BoundComparison bound : card.condition.comparisons) {
        if (!bound.facet.getId().facetClass.equals(FacetClass.PERMANENT)) {
          return false;
        }
      }
      return card.condition.canDisplayThroughFilter(2) &&
          card.isApplicable();
    }
  };

  /**
   * Stops at the first matching group; a condition with no display groups is not an issue card.
   */
  private boolean isDetectedIssueCard() {
    boolean hasIssueGroup = false;
    for (Proto.Group group : condition.display.groups) {
      // Group type 2 marks a detected issue.
      if (group.type == 2) {
        hasIssueGroup = true;
        break;
      }
    }

    return hasIssueGroup;
  }

  public final Condition condition;
  /**
   * Mutable and read by the ARCHIVED, TIPS and canArchive checks, so changing it changes which
   * filters accept the card.
   */
  public boolean archived;
  /**
   * Toggled by the expand click listener and read again on each bind, so the expanded state
   * survives view recycling.
   */
  public boolean expanded = false;

  /**
   * Both card bounds are inclusive, and a metadata bound of 0 means that side is unbounded. For
   * example, min 2 and max 0 gives the range [2, Integer.MAX_VALUE]; an intermediate user (2)
   * passes and a beginner (1) fails.
   */
  private boolean isUserExperienceInRange(Context context, String userExperienceLevel) {
    int userExperience = stringToExperienceLevel(context, userExperienceLevel);

    if (userExperience == 0) {
      // If no user experience set, everything fits within the range.
      return true;
    }

    int cardMaxExperienceLevel = condition.metadata.maxExperienceLevel;
    if (condition.metadata.maxExperienceLevel == 0) {
      cardMaxExperienceLevel = Integer.MAX_VALUE;
    }

    int cardMinExperienceLevel = condition.metadata.minExperienceLevel;
    if (condition.metadata.minExperienceLevel == 0) {
      cardMinExperienceLevel = Integer.MIN_VALUE;
    }

    return Range.closed(cardMinExperienceLevel, cardMaxExperienceLevel).contains(userExperience);
  }

  /**
   * Compares against the localized preference value strings from resources; any other string,
   * including an empty one, yields 0.
   */
  private int stringToExperienceLevel(Context context, String experienceLevel) {
    if (experienceLevel.equals(context.getString(R.string.pref_experience_beginner_value))) {
      return 1;
    } else if (experienceLevel.equals(
        context.getString(R.string.pref_experience_intermediate_value))) {
      return 2;
    } else if (experienceLevel.equals(context.getString(R.string.pref_experience_advanced_value))) {
      return 3;
    } else {
      return 0;
    }
  }

  /**
   * Copied from the condition at construction and final, so later changes to the condition's
   * critical flag do not reach the card.
   */
  public final boolean critical;
  public boolean viewed;
  public boolean displayedNotification;
  public float recommendRank;
  String mGroupDisplayName;

  /**
   * Row id -1 is used for cards built from a bare Condition; recyclerViewId returns it directly,
   * so such cards all report -1.
   */
  public long rowId;

  public TipCard(Condition tip) {
    // Defaults to row id -1, not archived and not viewed.
    this(-1, tip, false, false);
  }

  public TipCard(long rowId, Condition tip, boolean archived, boolean viewed) {
    super(R.layout.card_tip);
    this.displayedNotification = false;
    this.recommendRank = 0.0f;
    this.archived = false;
    this.expanded = false;
    this.rowId = rowId;
    this.condition = tip;
    this.critical = tip.critical;
    this.archived = archived;
    this.viewed = viewed;
  }

  @Override
  public String toString() {
    return "title: " + condition.title + ", id: " + condition.id;
  }

  public String getConditionId() {
    return condition.id;
  }

  public String getTitle() {
    return condition.title;
  }

  public String getDescription() {
    return condition.description;
  }

  public MediaContent getHeroGraphic(Context context) {
    return MediaContent.fromProto(context,
        condition.display == null ? null : condition.display.heroGraphic);
  }

  @Override
  public long recyclerViewId() {
    return 0l + rowId;
  }

  /**
   * Critical cards, inapplicable cards and cards already archived cannot be archived.
   */
  public boolean canArchive() {
    return !critical && isApplicable() && !archived;
  }

  public boolean isApplicable() {
    return condition.isApplicable();
  }

  /**
   * When touch exploration is on, this returns false and prepareExpandable shows the card
   * permanently expanded with no click handler.
   */
  private boolean allowExpandability(View view) {
    AccessibilityManager accessibilityManager =
        (AccessibilityManager) view.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    return !accessibilityManager.isTouchExplorationEnabled();
  }

  void prepareTitleView(final TextView titleView) {
    titleView.setText(getTitle());
  }

  private void prepareDescriptionView(final TextView descriptionView) {
    HtmlContent.prepareView(descriptionView, getDescription());
  }

  /**
   * The listener can outlive this bind, so the helper is held weakly. If the helper is gone,
   * analytics and feedback are skipped but the player still opens. The cast at open time requires
   * the button's context to be an Activity.
   */
  private void prepareYoutubeButton(final Button youtube, TipCardHelper helper) {
    final WeakReference<TipCardHelper> helperRef = new WeakReference<>(helper);
    if (Strings.isNullOrEmpty(condition.ytVideoId)) {
      youtube.setVisibility(View.GONE);
    } else {
      youtube.setVisibility(View.VISIBLE);
      youtube.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          TipCardHelper helper = helperRef.get();
          if (helper != null) {
            helper.mAnalytics.sendEvent(Analytics.Category.SUPPORT_CARD,
                Analytics.Action.WATCH_VIDEO_YOUTUBE, condition.ytVideoId);

            // Record the user's action.
            TipsFeedback.addTipAction(getConditionId(),
                new TipAction(8, "Youtube", ""));

            // Record the dismissal.
            TipsFeedback.dismissInteraction(getConditionId(),
                new TipDismissal(4, "Youtube"));
          }

          YouTube.openPlayer((Activity) v.getContext(), condition.ytVideoId);
        }
      });
    }
  }

  /**
   * Rebuilt by refreshStatus on every bind; prepareStatusViews reads it, so it must be filled
   * before status views are set.
   */
  private List<UiHandler> uiHandlers = new LinkedList<>();

  /**
   * Instantiates the handler through its public (Condition, BoundAction) constructor, passing a
   * null action when the condition has none. The handler is kept only if prepare returns true. A
   * handler class without that constructor fails at runtime with an AssertionError, not a checked
   * exception.
   */
  private <T extends UiHandler>
  void createUiHandler(Class<T> uiHandlerClass, View view, TipCardContainer container) {
    // The UI handler we're currently creating only operates on the first action (if there is one).
    BoundAction action = null;
    if (condition.hasAction()) {
      action = condition.actions.iterator().next();
    }

    try {
      Constructor<T> constructor = uiHandlerClass.getConstructor(
          Condition.class, BoundAction.class);
      T uiHandler = constructor.newInstance(condition, action);

      if (uiHandler.prepare(this, container, view)) {
        uiHandlers.add(uiHandler);
      }
    } catch (NoSuchMethodException | InstantiationException | IllegalAccessException |
        InvocationTargetException e) {
      // These exceptions should never be thrown because we know that the passed in class
      // uiHandlerClass is a subclass of UiHandler and has a constructor that accepts the arguments
      // we are passing in.
      throw new AssertionError(e);
    }
  }

  /**
   * Only uiType 0 and 2 create a handler; for any other type the action widgets stay hidden, as
   * refreshStatus left them.
   */
  private void prepareActionButtons(final View view, final TipCardContainer container) {
    if (!condition.hasAction()) {
      return;
    }

    // Only the UI type of the first action is used.
    BoundAction action = condition.actions.iterator().next();
    switch (action.uiType) {
      case 0:
        createUiHandler(ButtonHandler.class, view, container);
        break;
      case 2:
        createUiHandler(SwitchHandler.class, view, container);
        break;
      default:
        break;
    }
  }

  private void prepareLaunchAppButton(final View view,
                                      final TipCardContainer container) {
    // Runs for every card whether or not it has actions; LaunchAppHandler.prepare decides whether
    // the handler is kept.
    createUiHandler(LaunchAppHandler.class, view, container);
  }

  void prepareIcon(final ImageView view) {
    // Requires getProductCategory to return a category whose icon is a valid drawable resource.
    view.setImageDrawable(view.getContext().getDrawable(condition.getProductCategory().icon));
  }

  /**
   * refreshStatus has already hidden both badges, so this step can only show one. The not-detected
   * badge takes priority: an inapplicable critical card with a comparison and no always-show
   * handler shows only not-detected. If any handler reports alwaysShowUi, not-detected is
   * suppressed and the critical badge can appear instead.
   */
  private void prepareStatusViews(View view) {
    final View issueCriticalStatus = view.findViewById(R.id.issue_critical);
    final View issueNotDetectedStatus = view.findViewById(R.id.issue_not_detected);
    boolean alwaysShowButton = false;

    for (UiHandler handler : uiHandlers) {
      if (handler.alwaysShowUi()) {
        alwaysShowButton = true;
        break;
      }
    }

    if (!isApplicable() && condition.hasComparison() && !alwaysShowButton) {
      issueNotDetectedStatus.setVisibility(View.VISIBLE);
    } else if (critical) {
      issueCriticalStatus.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The more button is always hidden here; the card root and the more button share one listener,
   * and passing null removes any listener left from an earlier bind.
   */
  private void prepareExpandable(View view, boolean alwaysExpanded,
      final View.OnClickListener expandAction) {
    View expandedView = view.findViewById(R.id.tip_expanded);
    ImageButton moreButton = (ImageButton) view.findViewById(R.id.more_button);

    expandedView.setVisibility(alwaysExpanded ? View.VISIBLE : View.GONE);
    moreButton.setVisibility(View.GONE);

    view.setOnClickListener(expandAction);
    moreButton.setOnClickListener(expandAction);
  }

  /**
   * Assumes the root view is a ViewGroup with a LayoutTransition, or this throws. It sets the
   * CHANGE_DISAPPEARING start delay to 0, so that change animation starts without waiting.
   */
  private void prepareExpandable(final View view, final HelpCardsAdapter adapter) {
    ((ViewGroup) view).getLayoutTransition().setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);

    final WeakReference<HelpCardsAdapter> adapterRef = new WeakReference<>(adapter);

    if (!allowExpandability(view)) {
      // If touch exploration is enabled, cards are always displayed as expanded.
      prepareExpandable(view, true, null);
    } else {
      prepareExpandable(view, expanded, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The flag flips even when the adapter has been collected, but the view is then not
          // relaid out because onLayoutChanged is not reached.
          expanded = !expanded;
          HelpCardsAdapter adapter = adapterRef.get();
          if (adapter != null) {
            TipCardHelper helper = adapter.getHelper();
            helper.logExpanded(TipCard.this, expanded, adapter.getState(), adapter.getCurrentQuery());
            if (expanded) {
              // Only expanding marks the card viewed in the DAO; collapsing leaves the stored
              // state unchanged.
              helper.mTipCardsDao.setViewed(TipCard.this);
            }
            adapter.onLayoutChanged(TipCard.this);
          }
        }
      });
    }
  }

  private void prepareFullScreenExpandable(
      final View view, TipCardContainer container, final DisplayState state, final String query) {
    final WeakReference<View> viewRef = new WeakReference<>(view);
    final WeakReference<TipCardContainer> containerRef = new WeakReference<>(container);
    // In full-screen mode the list card always starts collapsed. A click opens
    // FullScreenCardActivity with the display state, query, condition id and list index instead of
    // toggling expanded.
    prepareExpandable(view, false, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        View view = viewRef.get();
        TipCardContainer container = containerRef.get();
        if (view == null || container == null) {
          return;
        }
        FullScreenCardActivity.startFromCardExpand(
            view.getContext(), state, query, getConditionId(), mListIndex);
      }
    });
  }

  public void prepareTipContent(final View view, final TipCardContainer container) {
    // Must run first: it clears and rebuilds uiHandlers and resets the action and status widgets
    // before the text content is filled.
    refreshStatus(view, container);

    prepareTitleView((TextView) view.findViewById(R.id.tip_title));
    prepareDescriptionView((TextView) view.findViewById(R.id.tip_description));
    prepareYoutubeButton((Button) view.findViewById(R.id.youtube), container.getHelper());
  }

  /**
   * Clearing listeners as well as hiding the widgets keeps a recycled view from running handlers
   * of the card previously bound to it.
   */
  private void hideWidgets(View view, int... ids) {
    for (int id : ids) {
      View v = view.findViewById(id);
      v.setVisibility(View.GONE);
      v.setOnClickListener(null);
    }
  }

  /**
   * Order matters: handlers are cleared, widgets hidden, handlers recreated, and only then status
   * views set, because prepareStatusViews reads the new handlers.
   */
  public void refreshStatus(View view, TipCardContainer container) {
    uiHandlers.clear();

    hideWidgets(view, R.id.quick_fix_button, R.id.option_toggle, R.id.launch_app_button,
        R.id.issue_critical, R.id.issue_not_detected);

    prepareActionButtons(view, container);
    prepareLaunchAppButton(view, container);
    prepareStatusViews(view);
  }

  // Update bold or not bold font in tip title.
  void refreshCardWasViewed(View view) {
    TextView cardTitle = (TextView) view.findViewById(R.id.tip_title);
    // Detected issue cards always use the regular (unread) font, whatever their viewed flag; style
    // 0 is Typeface.NORMAL.
    boolean unviewed = !viewed || isDetectedIssueCard();
    cardTitle.setTypeface(Typeface.create(unviewed ? FONT_TITLE_UNREAD : FONT_TITLE_READ, 0));
  }

  /**
   * Returns an argument of the first action whose id is 4 (argument 0) or 9 (argument 1), or "" if
   * neither occurs. Those actions must carry enough arguments, or get throws.
   */
  public String getURL() {
    String url = "";
    for (BoundAction boundAction : condition.actions) {
      if (boundAction.action.getId() == 4) {
        url = boundAction.getArgs().get(0).getString();
        break;
      }
      if (boundAction.action.getId() == 9) {
        url = boundAction.getArgs().get(1).getString();
        break;
      }
    }
    return url;
  }

  @Override
  public void setPropertiesForView(View view, HelpCardsAdapter adapter) {
    // The adapter is passed as the TipCardContainer, so status and layout callbacks go back to it.
    prepareTipContent(view, adapter);
    prepareIcon((ImageView) view.findViewById(R.id.tip_icon));

    // The display state decides between opening a full-screen activity and expanding the card in
    // place.
    if (adapter.getState().fullScreenExpandable) {
      prepareFullScreenExpandable(view, adapter, adapter.getState(), adapter.getCurrentQuery());
    } else {
      prepareExpandable(view, adapter);
    }

    // Runs last, after any expand handling, so the title font matches the current viewed flag on
    // each bind.
    refreshCardWasViewed(view);
  }
}
