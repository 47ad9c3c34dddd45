/*
 * Immutable result of a failed load holding an image that may be null, the request and the
 * throwable, with equality, hashing and text built from all three fields.
 */
package unnamed;

public final class ErrorResult implements ConnectionHolder {
    public final CanvasPainter image;
    public final ImageLoaderState request;
    public final Throwable throwable;
    
    public ErrorResult(final CanvasPainter image, final ImageLoaderState request, final Throwable throwable) {
        this.image = image;
        this.request = request;
        this.throwable = throwable;
    }
    
    @Override
    public CanvasPainter getImage() {
        return this.image;
    }
    
    @Override
    public ImageLoaderState getRequest() {
        return this.request;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ErrorResult)) {
                return false;
            }
            final ErrorResult other = (ErrorResult)o;
            // image and request are compared through the null-tolerant areEqual, while throwable
            // is compared with its own equals, so throwable must be non-null here.
            if (!DisplayMetricsRegistry.areEqual(this.image, other.image) || !DisplayMetricsRegistry.areEqual(this.request, other.request) || !this.throwable.equals(other.throwable)) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        final CanvasPainter image = this.image;
        // A null image counts as 0; for example image hash 0, request hash 1 and throwable hash 2
        // give (0 * 31 + 1) * 31 + 2 = 33.
        return (((image == null) ? 0 : image.hashCode()) * 31 + this.request.hashCode()) * 31 + this.throwable.hashCode();
    }
    
    @Override
    public String toString() {
        final CanvasPainter image = this.image;
        final ImageLoaderState request = this.request;
        final Throwable throwable = this.throwable;
        final StringBuilder sb = new StringBuilder("ErrorResult(image=");
        sb.append(image);
        sb.append(", request=");
        sb.append(request);
        sb.append(", throwable=");
        sb.append(throwable);
        sb.append(")");
        return sb.toString();
    }
}
