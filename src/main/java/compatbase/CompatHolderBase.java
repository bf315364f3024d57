package compatbase;

/**
 * Base of LegacyCompatHolder; it holds no members.
 */
public class CompatHolderBase {
}
