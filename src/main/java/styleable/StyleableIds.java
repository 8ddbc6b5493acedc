/*
 * Holds one constant array of attribute resource ids used as a styleable set.
 */
package styleable;

// Styleable attribute ids
public final class StyleableIds  {
   public static final int[] ATTRS = {16842948, 16842987, 16842993, 2130969021, 2130969022, 2130969023, 2130969024,
           2130969025, 2130969224, 2130969594, 2130969694, 2130969709};
}
