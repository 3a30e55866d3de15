package com.media.hvfp.mall.me.viewmodel;

import com.media.hvfp.mall.me.repo.OtherPersonRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtherPersonVMFactory implements Factory<OtherPersonVM> {
  public final liu4e28u4e28lILu4e28.IL1Iii_2<OtherPersonRepo> repoProvider;

  /**
   * The provider is stored unchecked; a null one fails with NullPointerException only when get()
   * runs.
   */
  public OtherPersonVMFactory(liu4e28u4e28lILu4e28.IL1Iii_2<OtherPersonRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public OtherPersonVM get() {
    return newInstance(repoProvider.get());
  }

  public static OtherPersonVMFactory create(liu4e28u4e28lILu4e28.IL1Iii_2<OtherPersonRepo> repoProvider) {
    return new OtherPersonVMFactory(repoProvider);
  }

  public static OtherPersonVM newInstance(OtherPersonRepo repo) {
    return new OtherPersonVM(repo);
  }
}
