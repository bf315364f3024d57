/*
 * Empty subclass that adds nothing to CompatHolderBase.
 */
package app.compat;

import compatbase.CompatHolderBase;

public class LegacyCompatHolder extends CompatHolderBase {
}
