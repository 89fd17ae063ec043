package app.effect;

import app.base.BaseBindingAdapter;
import app.model.EffectModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Single-choice list of effects; only ItemClickListener's kind 1 names it.
 */
public abstract class SelectionAdapter extends BaseBindingAdapter {
    public int selectedPosition;
    public Function2<EffectModel, Integer, Unit> onItemClick;
}
