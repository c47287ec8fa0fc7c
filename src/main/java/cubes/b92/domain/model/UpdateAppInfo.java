/*
 * Immutable update prompt data. Each update method returns a new copy with only the named fields
 * replaced, so callers must keep the returned value. updateRequiredTitleMessage replaces required,
 * title and message together.
 */
package cubes.b92.domain.model;

public record UpdateAppInfo(boolean required, String title, String message, String buttonOk, String buttonLater,
                            String storeLink) {

    public UpdateAppInfo updateRequired(boolean required) {
        return new UpdateAppInfo(required, title, message, buttonOk, buttonLater, storeLink);
    }

    public UpdateAppInfo updateRequiredTitleMessage(boolean required, String title, String message) {
        return new UpdateAppInfo(required, title, message, buttonOk, buttonLater, storeLink);
    }

    public UpdateAppInfo updateStoreLink(String storeLink) {
        return new UpdateAppInfo(required, title, message, buttonOk, buttonLater, storeLink);
    }
}
