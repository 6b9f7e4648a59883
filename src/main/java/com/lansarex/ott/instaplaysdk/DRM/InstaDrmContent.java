/*
 * A plain holder with public mutable fields and no checks; an InstaMediaItem refers to it through
 * mInstaDrmContent.
 */
package com.lansarex.ott.instaplaysdk.DRM;

import java.util.UUID;

/**
 * DRM parameters of a media item: scheme, licence server, extra licence request headers as flat
 * key/value pairs, and whether keys may rotate within one session.
 */
public class InstaDrmContent {
    public UUID drmSchemeUuid;
    public String drmLicenseUrl;
    public String[] keyRequestPropertiesArray;
    public boolean multiSession;
}
