package com.google.android.gms.auth.api.signin;

import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.zzv;

/** Configuration for clients  of the SignInApi.
 *
 * SignInApiOptions options = new SignInApiOptions.Builder("myPackageName")
 *      .supportEmailSignIn(emailConfig)
 *      .supportFacebookSignIn(facebookConfig)
 *      .supportGoogleSignIn(googleConfig)
 *      .setServerClientId("myServerClientId")
 *      .setApiKey("myApiKey")
 *      .build();
 */
public class SignInApiOptions implements Api.ApiOptions.HasOptions {
    /**
     * This is the same object the Builder filled, not a copy.
     */
    private final SignInConfiguration signInConfig;

    /**
     * Returns the SignInConfiguration associated with this object.
     */
    public SignInConfiguration getSignInConfig() {
        return this.signInConfig;
    }

    private SignInApiOptions(SignInConfiguration signInConfig) {
        this.signInConfig = signInConfig;
    }

    /**
     * Builds a signInApiOptions
     */
    public static class Builder {
        private final SignInConfiguration signInConfig;

        /**
         * @param packageName The application packageName
         */
        public Builder(String packageName) {
            // The package name is checked before the configuration is created from it.
            zzv.zzcf(packageName);
            this.signInConfig = new SignInConfiguration(packageName);
        }

        /**
         * Build the SignInApiOptions object
         */
        public SignInApiOptions build() {
            // True unless all three sign-in configs read from signInConfig are still null.
            boolean supportsIdpLogin = !(this.signInConfig.zziZ() == null &&
                    this.signInConfig.zzjb() == null &&
                    this.signInConfig.zzja() == null);
            zzv.zza(supportsIdpLogin, "Must support either Facebook, Google or Email sign-in.");
            // The options hold this builder's configuration object, so builder calls made after
            // build still change them.
            return new SignInApiOptions(this.signInConfig);
        }

        /**
         * Sets the API key.
         * @param apiKey The apiKey
         */
        public Builder setApiKey(String apiKey) {
            this.signInConfig.zzbh(zzv.zzcf(apiKey));
            return this;
        }

        /**
         * Sets the Google server client id.
         * @param serverClientId The server client Id
         */
        public Builder setServerClientId(String serverClientId) {
            this.signInConfig.zzbg(zzv.zzcf(serverClientId));
            return this;
        }

        /**
         * Enables sign-in with email.
         *
         * @param emailSignInConfig Configuration for email sign-in.
         * @return This Builder for chaining.
         */
        public Builder supportEmailSignIn(EmailSignInConfig emailSignInConfig) {
            zzv.zzy(emailSignInConfig);
            this.signInConfig.zza(emailSignInConfig);
            return this;
        }

        /**
         * Enables sign-in with facebook. When enabled without a custom facebook sign-in activity
         * {link FacebookSignInConfig.setCustomFacebookSignInActivityIntent}, a facebook sdk
         * needs to be on the classpath for the default facebook login activity to work.
         *
         * @param facebookSignInConfig Configuration for facebook-sdk.
         * @return This Builder for chaining.
         */
        public Builder supportFacebookSignIn(FacebookSignInConfig facebookSignInConfig) {
            zzv.zzy(facebookSignInConfig);
            // A custom activity intent replaces the default Facebook login activity, so the SDK
            // check runs only without one.
            if (facebookSignInConfig.getCustomFacebookSignInActivityIntent() == null) {
                String fbSdk3_5 = "com.facebook.Session";
                String fbSdk4 = "com.facebook.FacebookSdk";
                // Tries the SDK 3.5 class first, then the SDK 4 class; finding either is enough.
                // Class.forName also initializes the class it loads.
                try {
                    Class.forName(fbSdk3_5);
                } catch (ClassNotFoundException cnfe1) {
                    try {
                        Class.forName(fbSdk4);
                    } catch (ClassNotFoundException cnfe2) {
                        // Thrown here while the options are being built, so a missing SDK is
                        // reported before any sign-in attempt.
                        throw new UnsupportedOperationException("No supported Facebook SDK version found to use Facebook login.");
                    }
                }
            }
            this.signInConfig.zza(facebookSignInConfig);
            return this;
        }

        /**
         * Enables sign-in with Google
         *
         * @param googleSignInConfig Configuration for Google Login
         * @return This Builder for chaining.
         */
        public Builder supportGoogleSignIn(GoogleSignInConfig googleSignInConfig) {
            zzv.zzy(googleSignInConfig);
            this.signInConfig.zza(googleSignInConfig);
            return this;
        }
    }
}
