/*
 * Defines a mutable grid item as paired getters and setters: display data (icon, tag icon, text,
 * flag), a route, three nullable Booleans, a pit id, an int position and a location. The boxed
 * Booleans have three states, so null must be treated as "not set" rather than false.
 */
package app.gridpager;

import com.pelmebex.base.grid_viewpager.GridIconLocation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface GridItem {
    @Nullable Object getIcon();
    void setIcon(@Nullable Object icon);

    @Nullable Object getTagIcon();
    void setTagIcon(@Nullable Object icon);

    @Nullable String getText();
    void setText(@Nullable String text);

    @Nullable Object getFlag();
    void setFlag(@Nullable Object flag);

    @Nullable String getRoute();
    void setRoute(@Nullable String route);

    @Nullable Boolean getFree();
    void setFree(@Nullable Boolean isFree);

    @Nullable Boolean getVip();
    void setVip(@Nullable Boolean isVip);

    @Nullable Boolean getSuperVip();
    void setSuperVip(@Nullable Boolean isSuperVip);

    @Nullable String getPitId();
    void setPitId(@Nullable String pitId);

    int getPosition();
    void setPosition(int position);

    /**
     * Location is the only reference property declared non-null, so implementations must always
     * hold a GridIconLocation.
     */
    @NonNull GridIconLocation getLocation();
    void setLocation(@NonNull GridIconLocation location);
}
