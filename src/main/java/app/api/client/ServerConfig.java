/*
 * Holds a server base URL and auth string, assembled through the nested Builder. Each setter
 * stores one value and returns the same builder so calls can be chained, and build() passes the
 * builder's current context, URL and auth into the ServerConfig constructor. The Builder also
 * defines value-style toString, hashCode and equals over those same three fields.
 */
package app.api.client;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * Server config object
 */
public final class ServerConfig {
    public String baseUrl;
    public String auth;

    public ServerConfig(final Context context, final String baseUrl, final String auth){
        this.baseUrl = baseUrl;
        this.auth = auth;
    }

    /**
     * Builder class to create new server config instance
     */
    public static final class Builder {

        public Context context;
        public String baseUrl;
        public String auth;

        public Builder() {
            // 7 sets bits 1, 2 and 4, so context, baseUrl and auth all start null and the setters
            // fill them in before build().
            this(null, null, null, 7);
        }

        // each set bit in defaults replaces the matching argument with null
        public Builder(final Context context, final String baseUrl, final String auth, final int defaults) {
            // For example, defaults 2 keeps context and auth as passed but sets baseUrl to null.
            this.context = (defaults & 1) != 0 ? null : context;
            this.baseUrl = (defaults & 2) != 0 ? null : baseUrl;
            this.auth = (defaults & 4) != 0 ? null : auth;
        }

        public final Builder setContext(final Context context) {
            this.context = context;

            return this;
        }

        public final Builder setBaseUrl(final String baseUrl) {
            this.baseUrl = baseUrl;

            return this;
        }

        public final ServerConfig build() {
            return new ServerConfig(this.context, this.baseUrl, this.auth);
        }

        public String toString() {
            return "Builder(context=" + this.context + ", baseUrl=" + this.baseUrl + ", auth=" + this.auth + ")";
        }

        public int hashCode() {
            // A null field counts as 0, and each step multiplies by 31 before adding the next
            // field's hash. Builders that equals reports as equal therefore hash alike.
            int result = context != null ? this.context.hashCode() : 0;
            result = result * 31 + (this.baseUrl != null ? this.baseUrl.hashCode() : 0);
            result = result * 31 + (this.auth != null ? this.auth.hashCode() : 0);
            return result;
        }

        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Builder) {
                    Builder other = (Builder) o;
                    // Intrinsics.areEqual is null-safe, so two builders whose matching fields are
                    // both null still compare equal.
                    if (Intrinsics.areEqual(this.context, other.context) && Intrinsics.areEqual(this.baseUrl, other.baseUrl) && Intrinsics.areEqual(this.auth, other.auth)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
