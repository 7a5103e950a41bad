// Stand-in for Glide's DiskCacheStrategy: this stand-in keeps no cache, so the strategy is only
// named.
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    ALL
}
