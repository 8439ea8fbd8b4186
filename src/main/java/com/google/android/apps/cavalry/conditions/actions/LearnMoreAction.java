/*
 * Base for actions that show an article: fixed learn-more and displayed-article texts, marked as
 * not primary and as launching an activity, so subclasses supply only an id, argument types and
 * apply.
 */
package com.google.android.apps.cavalry.conditions.actions;

import android.content.res.Resources;

import com.google.android.apps.cavalry.R;

import java.util.List;

public abstract class LearnMoreAction extends Action {
  protected LearnMoreAction(int id, ArgumentType... types) {
    super(id, types);
  }

  @Override
  protected String getAppliedDescription(Resources res, List<Argument> args) {
    return res.getString(R.string.displayed_article_description);
  }

  @Override
  protected String getApplyDescription(Resources res, List<Argument> args) {
    return res.getString(R.string.button_learn_more);
  }

  @Override
  public boolean isPrimaryAction() {
    return false;
  }

  @Override
  public boolean launchesActivity() {
    return true;
  }
}
