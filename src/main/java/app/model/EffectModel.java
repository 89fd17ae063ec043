package app.model;

/**
 * An entry of SelectionAdapter; only ItemClickListener's kind 1 names it.
 */
public class EffectModel {
}
