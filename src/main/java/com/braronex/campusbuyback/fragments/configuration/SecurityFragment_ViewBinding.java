/*
 * Binds SecurityFragment's question and answer fields and its try-again string, and wires the
 * submit button's click to submit(). Clicks go through DebouncingOnClickListener, which ignores
 * further clicks that arrive before the current one has been posted through, so rapid taps do not
 * run submit twice. unbind clears the fields, detaches the click listener and then clears the base
 * binding.
 */
package com.braronex.campusbuyback.fragments.configuration;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braronex.campusbuyback.R;
import com.braronex.campusbuyback.master.MasterBaseFragment_ViewBinding;
import com.braronex.campusbuyback.utils.helpers.views.SmartEditText;

public class SecurityFragment_ViewBinding extends MasterBaseFragment_ViewBinding {
  private SecurityFragment target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View submitView;

  public SecurityFragment_ViewBinding(final SecurityFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.security_question = Utils.findRequiredViewAsType(source, R.id.security_question, "field 'security_question'", SmartEditText.class);
    target.security_answer = Utils.findRequiredViewAsType(source, R.id.security_answer, "field 'security_answer'", SmartEditText.class);
    // Fails binding if the submit id is missing, with a message naming the method.
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.try_again = res.getString(R.string.try_again);
  }

  @Override
  public void unbind() {
    SecurityFragment target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.security_question = null;
    target.security_answer = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
