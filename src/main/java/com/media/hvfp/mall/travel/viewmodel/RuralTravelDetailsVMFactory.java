package com.media.hvfp.mall.travel.viewmodel;

import com.media.hvfp.mall.travel.repo.TravelHomeRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RuralTravelDetailsVMFactory implements Factory<RuralTravelDetailsVM> {
  public final liu4e28u4e28lILu4e28.IL1Iii_2<TravelHomeRepo> repoProvider;

  public RuralTravelDetailsVMFactory(liu4e28u4e28lILu4e28.IL1Iii_2<TravelHomeRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RuralTravelDetailsVM get() {
    return newRuralTravelDetailsVM(repoProvider.get());
  }

  public static RuralTravelDetailsVM newRuralTravelDetailsVM(TravelHomeRepo repo) {
    return new RuralTravelDetailsVM(repo);
  }

  /**
   * Captures the provider unread; construction happens only in get().
   */
  public static RuralTravelDetailsVMFactory create(
      liu4e28u4e28lILu4e28.IL1Iii_2<TravelHomeRepo> repoProvider) {
    return new RuralTravelDetailsVMFactory(repoProvider);
  }
}
