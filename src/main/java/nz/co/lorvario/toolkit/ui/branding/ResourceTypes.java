package nz.co.lorvario.toolkit.ui.branding;

/**
 * The kinds of resource the branding engine can replace, by their resource type name.
 */
public enum ResourceTypes {
    Color,
    Drawable,
    Unknown;

    /**
     * @param typeName a resource type name in upper case, as Resources.getResourceTypeName gives it
     *                 upper-cased
     * @return the matching type, or Unknown
     */
    public static ResourceTypes parseString(String typeName) {
        for (ResourceTypes type : values()) {
            if (type.name().toUpperCase().equals(typeName)) {
                return type;
            }
        }
        return Unknown;
    }
}
