/*
 * Holds the ordered IndicatorGroup list and edits it through a Builder that works on a copy:
 * clear, group and remove change only the copy, build() replaces the live list, and remove quietly
 * ignores an index that is too large.
 */
package com.github.norvero;

import java.util.ArrayList;
import java.util.List;

public class Indicators {
  public final List<IndicatorGroup> groups = new ArrayList<>();
  private final KModel kModel;

  public Indicators(KModel kModel) {
    this.kModel = kModel;
  }

  public Builder newBuilder() {
    return new Builder(this);
  }

  public static class Params {
    public Indicators indicators;
    public final List<IndicatorGroup> groups = new ArrayList<>(3);

    private Params() {
    }
  }

  public static class Builder {
    private final Params p = new Params();

    public Builder(Indicators indicators) {
      this.p.indicators = indicators;
      this.p.groups.addAll(indicators.groups);
    }

    public void build() {
      p.indicators.groups.clear();
      p.indicators.groups.addAll(p.groups);
    }

    public Builder clear() {
      p.groups.clear();
      return this;
    }

    public Builder group(IndicatorGroup group) {
      p.groups.add(group);
      return this;
    }

    public Builder remove(int index) {
      if (p.groups.size() > index) {
        p.groups.remove(index);
      }
      return this;
    }

    /**
     * Edits the shared group object directly, so these changes apply at once even without build();
     * an index out of range throws from List.get.
     */
    public Builder group(int index, Consumer<IndicatorGroup> consumer) {
      consumer.accept(p.groups.get(index));
      return this;
    }
  }


}
