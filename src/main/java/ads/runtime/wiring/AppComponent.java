/*
 * Builds and holds a graph of provider objects. The constructor takes eleven module and instance
 * arguments and assigns every field exactly once, in a fixed order. Each provider is built from
 * module values, from the stored arguments, or from fields assigned above it, and several are
 * first gathered into sets and maps by builder objects. The overriding methods a, b, c, l and m
 * answer the ly0 contract by reading the stored arguments or a few finished providers. The public
 * static ...Of methods hand single fields to outside callers, and because every field is final,
 * none can be reassigned after construction.
 */
package ads.runtime.wiring;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.Map;
import java.util.Set;

import ads.runtime.wiring.a31;
import ads.runtime.wiring.a51;
import ads.runtime.wiring.a53;
import ads.runtime.wiring.a71;
import ads.runtime.wiring.a92;
import ads.runtime.wiring.ab1;
import ads.runtime.wiring.ab2;
import ads.runtime.wiring.ad;
import ads.runtime.wiring.ad1;
import ads.runtime.wiring.an2;
import ads.runtime.wiring.ar1;
import ads.runtime.wiring.au1;
import ads.runtime.wiring.aw0;
import ads.runtime.wiring.ax1;
import ads.runtime.wiring.b21;
import ads.runtime.wiring.b31;
import ads.runtime.wiring.b51;
import ads.runtime.wiring.b61;
import ads.runtime.wiring.b81;
import ads.runtime.wiring.b82;
import ads.runtime.wiring.ba2;
import ads.runtime.wiring.bb1;
import ads.runtime.wiring.bk0;
import ads.runtime.wiring.bm2;
import ads.runtime.wiring.bn2;
import ads.runtime.wiring.bp2;
import ads.runtime.wiring.br1;
import ads.runtime.wiring.bu1;
import ads.runtime.wiring.bw0;
import ads.runtime.wiring.by1;
import ads.runtime.wiring.c41;
import ads.runtime.wiring.c52;
import ads.runtime.wiring.c92;
import ads.runtime.wiring.cb1;
import ads.runtime.wiring.cd2;
import ads.runtime.wiring.cn2;
import ads.runtime.wiring.cp2;
import ads.runtime.wiring.cq2;
import ads.runtime.wiring.ct0;
import ads.runtime.wiring.cu1;
import ads.runtime.wiring.cw0;
import ads.runtime.wiring.cy1;
import ads.runtime.wiring.d41;
import ads.runtime.wiring.d52;
import ads.runtime.wiring.d82;
import ads.runtime.wiring.da1;
import ads.runtime.wiring.da2;
import ads.runtime.wiring.db1;
import ads.runtime.wiring.dd2;
import ads.runtime.wiring.dj2;
import ads.runtime.wiring.dm;
import ads.runtime.wiring.dn2;
import ads.runtime.wiring.dq2;
import ads.runtime.wiring.du1;
import ads.runtime.wiring.du2;
import ads.runtime.wiring.dw0;
import ads.runtime.wiring.dx1;
import ads.runtime.wiring.dz1;
import ads.runtime.wiring.e41;
import ads.runtime.wiring.eb1;
import ads.runtime.wiring.ec2;
import ads.runtime.wiring.ed1;
import ads.runtime.wiring.ed2;
import ads.runtime.wiring.ei2;
import ads.runtime.wiring.en2;
import ads.runtime.wiring.eq2;
import ads.runtime.wiring.eu1;
import ads.runtime.wiring.ev1;
import ads.runtime.wiring.ew0;
import ads.runtime.wiring.ex1;
import ads.runtime.wiring.ey0;
import ads.runtime.wiring.f41;
import ads.runtime.wiring.f61;
import ads.runtime.wiring.f81;
import ads.runtime.wiring.fa2;
import ads.runtime.wiring.fb1;
import ads.runtime.wiring.fd2;
import ads.runtime.wiring.fn2;
import ads.runtime.wiring.fq2;
import ads.runtime.wiring.fu1;
import ads.runtime.wiring.fv1;
import ads.runtime.wiring.fw0;
import ads.runtime.wiring.fy0;
import ads.runtime.wiring.g61;
import ads.runtime.wiring.g71;
import ads.runtime.wiring.g81;
import ads.runtime.wiring.gb1;
import ads.runtime.wiring.gc2;
import ads.runtime.wiring.gq1;
import ads.runtime.wiring.gu1;
import ads.runtime.wiring.gw0;
import ads.runtime.wiring.gx1;
import ads.runtime.wiring.h71;
import ads.runtime.wiring.h81;
import ads.runtime.wiring.ha2;
import ads.runtime.wiring.hb1;
import ads.runtime.wiring.hn3;
import ads.runtime.wiring.ho1;
import ads.runtime.wiring.hq1;
import ads.runtime.wiring.hw0;
import ads.runtime.wiring.hx1;
import ads.runtime.wiring.i82;
import ads.runtime.wiring.i92;
import ads.runtime.wiring.ib1;
import ads.runtime.wiring.id2;
import ads.runtime.wiring.io1;
import ads.runtime.wiring.it0;
import ads.runtime.wiring.iv1;
import ads.runtime.wiring.iw0;
import ads.runtime.wiring.iz1;
import ads.runtime.wiring.j81;
import ads.runtime.wiring.j92;
import ads.runtime.wiring.ja2;
import ads.runtime.wiring.jb1;
import ads.runtime.wiring.jb2;
import ads.runtime.wiring.jd2;
import ads.runtime.wiring.jn3;
import ads.runtime.wiring.jo1;
import ads.runtime.wiring.jw0;
import ads.runtime.wiring.jx1;
import ads.runtime.wiring.jz1;
import ads.runtime.wiring.k51;
import ads.runtime.wiring.k81;
import ads.runtime.wiring.k82;
import ads.runtime.wiring.ka1;
import ads.runtime.wiring.kb1;
import ads.runtime.wiring.kn1;
import ads.runtime.wiring.kn3;
import ads.runtime.wiring.ko1;
import ads.runtime.wiring.kp1;
import ads.runtime.wiring.kx1;
import ads.runtime.wiring.l71;
import ads.runtime.wiring.l81;
import ads.runtime.wiring.la1;
import ads.runtime.wiring.lb1;
import ads.runtime.wiring.lb2;
import ads.runtime.wiring.lc2;
import ads.runtime.wiring.ln3;
import ads.runtime.wiring.lo1;
import ads.runtime.wiring.lp1;
import ads.runtime.wiring.lq2;
import ads.runtime.wiring.lv0;
import ads.runtime.wiring.lv1;
import ads.runtime.wiring.lw0;
import ads.runtime.wiring.lx1;
import ads.runtime.wiring.ly0;
import ads.runtime.wiring.lz1;
import ads.runtime.wiring.m41;
import ads.runtime.wiring.m51;
import ads.runtime.wiring.m82;
import ads.runtime.wiring.mn1;
import ads.runtime.wiring.mn3;
import ads.runtime.wiring.mo1;
import ads.runtime.wiring.mp1;
import ads.runtime.wiring.mv1;
import ads.runtime.wiring.mw0;
import ads.runtime.wiring.mx1;
import ads.runtime.wiring.n11;
import ads.runtime.wiring.n51;
import ads.runtime.wiring.n72;
import ads.runtime.wiring.n92;
import ads.runtime.wiring.nb1;
import ads.runtime.wiring.nc2;
import ads.runtime.wiring.nn3;
import ads.runtime.wiring.no1;
import ads.runtime.wiring.ns1;
import ads.runtime.wiring.nu1;
import ads.runtime.wiring.nv1;
import ads.runtime.wiring.nw0;
import ads.runtime.wiring.nx1;
import ads.runtime.wiring.ny0;
import ads.runtime.wiring.ob1;
import ads.runtime.wiring.ob2;
import ads.runtime.wiring.on3;
import ads.runtime.wiring.oo1;
import ads.runtime.wiring.or2;
import ads.runtime.wiring.ot1;
import ads.runtime.wiring.ou1;
import ads.runtime.wiring.ow0;
import ads.runtime.wiring.oy0;
import ads.runtime.wiring.oz;
import ads.runtime.wiring.p11;
import ads.runtime.wiring.p21;
import ads.runtime.wiring.pb1;
import ads.runtime.wiring.pb2;
import ads.runtime.wiring.pc2;
import ads.runtime.wiring.po1;
import ads.runtime.wiring.pp1;
import ads.runtime.wiring.pr2;
import ads.runtime.wiring.ps1;
import ads.runtime.wiring.pt1;
import ads.runtime.wiring.pw0;
import ads.runtime.wiring.pw1;
import ads.runtime.wiring.py0;
import ads.runtime.wiring.pz;
import ads.runtime.wiring.q21;
import ads.runtime.wiring.q41;
import ads.runtime.wiring.q72;
import ads.runtime.wiring.q82;
import ads.runtime.wiring.q92;
import ads.runtime.wiring.qa2;
import ads.runtime.wiring.qb1;
import ads.runtime.wiring.qd2;
import ads.runtime.wiring.qn3;
import ads.runtime.wiring.qo1;
import ads.runtime.wiring.qp1;
import ads.runtime.wiring.qq1;
import ads.runtime.wiring.qs1;
import ads.runtime.wiring.qw1;
import ads.runtime.wiring.qx1;
import ads.runtime.wiring.qy0;
import ads.runtime.wiring.r22;
import ads.runtime.wiring.r41;
import ads.runtime.wiring.r82;
import ads.runtime.wiring.rb1;
import ads.runtime.wiring.rd2;
import ads.runtime.wiring.rn3;
import ads.runtime.wiring.ro1;
import ads.runtime.wiring.rp1;
import ads.runtime.wiring.rq1;
import ads.runtime.wiring.rs1;
import ads.runtime.wiring.rw0;
import ads.runtime.wiring.rx1;
import ads.runtime.wiring.s21;
import ads.runtime.wiring.s22;
import ads.runtime.wiring.sa1;
import ads.runtime.wiring.sa2;
import ads.runtime.wiring.sb1;
import ads.runtime.wiring.sb2;
import ads.runtime.wiring.sc1;
import ads.runtime.wiring.sc2;
import ads.runtime.wiring.sj0;
import ads.runtime.wiring.so1;
import ads.runtime.wiring.sp1;
import ads.runtime.wiring.sq1;
import ads.runtime.wiring.su0;
import ads.runtime.wiring.sw0;
import ads.runtime.wiring.sx1;
import ads.runtime.wiring.sy0;
import ads.runtime.wiring.t21;
import ads.runtime.wiring.t22;
import ads.runtime.wiring.t72;
import ads.runtime.wiring.t82;
import ads.runtime.wiring.ta1;
import ads.runtime.wiring.ti2;
import ads.runtime.wiring.tn3;
import ads.runtime.wiring.tp1;
import ads.runtime.wiring.tq1;
import ads.runtime.wiring.tt1;
import ads.runtime.wiring.tu1;
import ads.runtime.wiring.tw0;
import ads.runtime.wiring.tx1;
import ads.runtime.wiring.u21;
import ads.runtime.wiring.u72;
import ads.runtime.wiring.ua1;
import ads.runtime.wiring.ua2;
import ads.runtime.wiring.ub1;
import ads.runtime.wiring.ub2;
import ads.runtime.wiring.uc2;
import ads.runtime.wiring.up1;
import ads.runtime.wiring.uq1;
import ads.runtime.wiring.us;
import ads.runtime.wiring.ut1;
import ads.runtime.wiring.uu1;
import ads.runtime.wiring.uw0;
import ads.runtime.wiring.ux1;
import ads.runtime.wiring.v21;
import ads.runtime.wiring.v82;
import ads.runtime.wiring.vb1;
import ads.runtime.wiring.vb2;
import ads.runtime.wiring.vl2;
import ads.runtime.wiring.vp1;
import ads.runtime.wiring.vp2;
import ads.runtime.wiring.vq1;
import ads.runtime.wiring.vt1;
import ads.runtime.wiring.vw0;
import ads.runtime.wiring.vx1;
import ads.runtime.wiring.w21;
import ads.runtime.wiring.w22;
import ads.runtime.wiring.w41;
import ads.runtime.wiring.w72;
import ads.runtime.wiring.w92;
import ads.runtime.wiring.wa2;
import ads.runtime.wiring.wc2;
import ads.runtime.wiring.wo2;
import ads.runtime.wiring.wp1;
import ads.runtime.wiring.wq1;
import ads.runtime.wiring.wt1;
import ads.runtime.wiring.wu1;
import ads.runtime.wiring.wx1;
import ads.runtime.wiring.x21;
import ads.runtime.wiring.x22;
import ads.runtime.wiring.x41;
import ads.runtime.wiring.x82;
import ads.runtime.wiring.x92;
import ads.runtime.wiring.xb1;
import ads.runtime.wiring.xb2;
import ads.runtime.wiring.xl2;
import ads.runtime.wiring.xo1;
import ads.runtime.wiring.xo2;
import ads.runtime.wiring.xp1;
import ads.runtime.wiring.xq1;
import ads.runtime.wiring.xt1;
import ads.runtime.wiring.xx1;
import ads.runtime.wiring.xz1;
import ads.runtime.wiring.y21;
import ads.runtime.wiring.y41;
import ads.runtime.wiring.y71;
import ads.runtime.wiring.y72;
import ads.runtime.wiring.y82;
import ads.runtime.wiring.ya2;
import ads.runtime.wiring.yb1;
import ads.runtime.wiring.yc2;
import ads.runtime.wiring.ym2;
import ads.runtime.wiring.yo;
import ads.runtime.wiring.yo1;
import ads.runtime.wiring.yp1;
import ads.runtime.wiring.yq1;
import ads.runtime.wiring.yt1;
import ads.runtime.wiring.yv1;
import ads.runtime.wiring.yx1;
import ads.runtime.wiring.yz1;
import ads.runtime.wiring.z21;
import ads.runtime.wiring.z41;
import ads.runtime.wiring.z43;
import ads.runtime.wiring.z92;
import ads.runtime.wiring.zc2;
import ads.runtime.wiring.zk0;
import ads.runtime.wiring.zm2;
import ads.runtime.wiring.zp1;
import ads.runtime.wiring.zq1;
import ads.runtime.wiring.zs0;
import ads.runtime.wiring.zt1;
import ads.runtime.wiring.zv0;
import ads.runtime.wiring.zv1;
import ads.runtime.wiring.zw1;

public final class AppComponent extends ly0 {
  /**
   * The module passed as componentModuleParam. It is kept so that c() can hand it to each it0 it
   * creates, while the constructor reads values from it through su0's static accessors.
   */
  public final su0 componentModule;

  /**
   * The w41 passed as dataSourceParam. a() reads from it on every call, and the constructor also
   * feeds the same object to getEventProvider, contextHolder, getUrlStatus, bundleProvider and
   * getRatingProvider.
   */
  public final w41 appContext;

  /**
   * The ab1 passed as executorHolderParam. b() calls through it and clockOf returns it. The
   * constructor also passes this same object to 21 providers whose classes end in b1, from hb1
   * through fb1.
   */
  public final ab1 clock;

  /**
   * Set by a field initializer, which Java runs before the constructor body. It therefore already
   * refers to this instance when getSelfProvider wraps it and when c() passes it on.
   */
  public final AppComponent self = this;

  /**
   * Built from contextModule and the module's su0.e0 value. Many later providers read it,
   * including contextHolder, which pairs it with dataSourceParam.
   */
  public final tn3<Context> contextProvider;

  public final tn3<bk0> executorProvider;

  /**
   * Built from contextProvider and executorProvider, so both must exist before it.
   * getHandlerProvider and getTrackingStatus both read it.
   */
  public final tn3<an2> getPolicyProvider;

  public final tn3<sc1<n51>> getHandlerProvider;

  public final tn3<String> getSchedulerProvider;

  public final tn3<String> getTimeProvider;

  public final tn3<yo> getVastProvider;

  /**
   * Wraps the settingsStoreParam instance through jn3.b rather than constructing a new provider
   * class. getResponseHolder and getIdStatus both read it.
   */
  public final tn3<dj2> configProvider;

  /**
   * Combines getVastProvider with configProvider. Six providers pair it with wo2.a:
   * getSessionProvider, getRouteProvider, getSignalProviderB, getVastProviderC, getVideoProviderB
   * and getMediaHolderB.
   */
  public final tn3<xo1> getResponseHolder;

  public final tn3<sc1<n51>> getSessionProvider;

  public final tn3<yp1> getMediaProvider;

  /**
   * Built over getMediaProvider and the module's su0.Q value. Four providers take it together with
   * wo2.a and fileProvider: getLoaderProvider, getVastProviderB, dataProvider and getMediaHolderC.
   */
  public final tn3<pp1> cacheProvider;

  public final tn3<lq2> getVideoSetProvider;

  public final tn3<zw1> fileProvider;

  public final tn3<sc1<n51>> getLoaderProvider;

  /**
   * Nine providers combine networkModule, this field and wo2.a. Among them are getKeyProvider,
   * eventProvider and getVastSetProviderB, plus six that are exposed only through the ...Of
   * accessors.
   */
  public final tn3<ar1> getNetworkProvider;

  public final tn3<Set<sc1<n51>>> getKeyProvider;

  public final tn3<Set<sc1<n51>>> getVastSetProvider;

  public final tn3<bm2> getEventProvider;

  public final tn3<ns1> getDispatchProvider;

  public final tn3<sc1<n51>> getSettingsProvider;

  public final tn3<kp1> getSignalStatus;

  public final tn3<kp1> getRendererProviderA;

  /**
   * Holds two entries, keyed by vp2.SIGNALS and vp2.RENDERER, whose values are getSignalStatus and
   * getRendererProviderA. getProviderHolder receives the whole map.
   */
  public final tn3<Map<vp2, kp1>> getSignalMap;

  public final tn3<lp1> getProviderHolder;

  public final tn3<Set<sc1<dq2>>> getSignalSetStatus;

  /**
   * Declared as a raw tn3 with no element type. It is the result of a one-entry builder holding
   * wp1.a, and only adProvider reads it.
   */
  public final tn3 bufferProvider;

  public final tn3<gq1> adProvider;

  /**
   * Declared as a raw tn3, like bufferProvider. It is the result of a one-entry builder holding
   * dx1.a and is read by getTaskStatus.
   */
  public final tn3 extraBufferProvider;

  public final tn3<gx1> getTaskStatus;

  public final tn3<sc1<dq2>> getTaskSetStatus;

  public final tn3<Set<sc1<dq2>>> eventProvider;

  public final tn3<ux1> clockProvider;

  public final tn3<xx1> clockHolder;

  public final tn3<sc1<dq2>> eventSetProvider;

  /**
   * Gathers two set-typed providers and two single ones (see allBuilder in the constructor).
   * getSetStatus wraps it.
   */
  public final tn3<Set<sc1<dq2>>> allSetProvider;

  /**
   * Declared as a raw tn3 and built as fq2 over allSetProvider. getViewStatus reads it.
   */
  public final tn3 getSetStatus;

  public final tn3<cq2> getViewStatus;

  public final tn3<Context> contextHolder;

  public final tn3<ApplicationInfo> applicationInfoProvider;

  public final tn3<PackageInfo> getPackageStatus;

  public final tn3<z43<String>> getStringListStatus;

  /**
   * Built from contextModule and the module's su0.b0 value, the same value behind
   * executorProvider. Its readers include getReportProvider, getTrackerProvider, bidProvider,
   * fetchProvider and both opt-out providers.
   */
  public final tn3<d.g.b.b.a.x.b.o1> getMeasurementStatus;

  public final tn3<sj0> adsProvider;

  public final tn3<a31> adRequestProvider;

  public final tn3<String> getUrlStatus;

  public final tn3<x82> getTrackingStatus;

  public final tn3<w72> getGmsStatus;

  public final tn3<n72> cookieProvider;

  public final tn3<Set<String>> getStringSetStatus;

  public final tn3<jb2> getBundleProvider;

  public final tn3<d82> bannerProvider;

  public final tn3<z92> getInterstitialStatus;

  public final tn3 analyticsProvider;

  public final tn3<Bundle> bundleProvider;

  public final tn3<sb2> appOpenProvider;

  public final tn3<w92> getRewardStatus;

  public final tn3<ob2> adSizeProvider;

  public final tn3<yc2> getIdStatus;

  public final tn3<k82> getLoadStatus;

  public final tn3<a92> consentProvider;

  public final tn3<z43<String>> getStringStatus;

  public final tn3<t72> getMediaStatusB;

  public final tn3<uc2> getNativeStatus;

  public final tn3<qd2> getVideoStatus;

  public final tn3<ua2> getInAppStatus;

  public final tn3<pc2> getSlotStatus;

  public final tn3<da2> getPingStatus;

  public final tn3<ya2> getLogStatus;

  public final tn3<q82> deviceProvider;

  public final tn3<c52> getUuidStatus;

  public final tn3<ec2> getSdkStatus;

  public final tn3<cd2> getMediationStatus;

  public final tn3<ei2> executorHolder;

  public final tn3<i92> getQualityProvider;

  public final tn3<String> getTimeoutProvider;

  public final tn3<vb2> getQueueProvider;

  public final tn3<n92> debugProvider;

  public final tn3<qa2> batchProvider;

  public final tn3<lc2> cacheHolder;

  public final tn3<ha2> getHeaderProvider;

  public final tn3<t82> getTextProvider;

  /**
   * A set of 32 providers assembled by listBuilder. bundleListProvider wraps it with wo2.a, and
   * getReportProvider consumes that wrapper.
   */
  public final tn3<Set<fd2<? extends ed2<Bundle>>>> getListProvider;

  public final tn3<id2<Bundle>> bundleListProvider;

  public final tn3<q41> getReportProvider;

  public final tn3<mx1> getKeyHolder;

  public final tn3<qx1> getTokenProvider;

  public final tn3<by1> getTrackerProvider;

  public final tn3<sx1> bidProvider;

  public final tn3<sc1<n51>> bidSetProvider;

  /**
   * Gathers five single providers and two set providers. auctionProvider is built on it, and m()
   * reads auctionProvider.
   */
  public final tn3<Set<sc1<n51>>> adSetProvider;

  public final tn3<m51> auctionProvider;

  public final tn3<sc1<h81>> dispatchProvider;

  public final tn3<sc1<h81>> getRouteProvider;

  public final tn3<c41> fetchProvider;

  public final tn3<sc1<h81>> getWrapperProvider;

  public final tn3<sc1<h81>> getVastProviderB;

  public final tn3<Set<sc1<h81>>> getVastSetProviderB;

  public final tn3<Set<sc1<h81>>> getOverlayProvider;

  public final tn3<sc1<h81>> flagProvider;

  public final tn3 getUriProvider;

  public final tn3<sc1<h81>> errorProvider;

  /**
   * Gathers six single providers and two set providers. cipherProvider is built on it and is then
   * shared by getSessionHolder and getRouteMapHolder.
   */
  public final tn3<Set<sc1<h81>>> errorSetProvider;

  public final tn3<f81> cipherProvider;

  public final tn3<sc1<l81>> dataProvider;

  public final tn3<Set<sc1<l81>>> dataSetProvider;

  public final tn3<j81> dataHolder;

  public final tn3<tu1> getSessionHolder;

  public final tn3 getSettingProvider;

  /**
   * A one-entry map whose only key is "setAppMeasurementNPA". getSetupProvider combines it with
   * getNamedSetupMapProvider.
   */
  public final tn3<Map<String, cw0>> getNamedMapProvider;

  public final tn3<sw0> cookieSetterProvider;

  public final tn3<ow0> getRenderBrowserProvider;

  public final tn3<dw0> getOptOutProvider;

  public final tn3<fw0> getVerticalOptOutProvider;

  public final tn3<mw0> consentConfigProvider;

  public final tn3<hw0> gestureProvider;

  public final tn3<uw0> getTestModeProvider;

  public final tn3<jw0> getViolationProvider;

  /**
   * An eight-entry map keyed by string names, each bound to a provider built just before the map.
   */
  public final tn3<Map<String, bw0>> getNamedSetupMapProvider;

  public final tn3<zv0> getSetupProvider;

  public final tn3<s22> getTokenizerProvider;

  public final tn3<iz1> getSchedulerHolder;

  public final tn3<r22> adLoaderProvider;

  public final tn3<xl2> getRatingProvider;

  public final tn3<or2> getLoaderSetProvider;

  /**
   * Wraps self, so getRenderProvider receives this very component as one of its inputs.
   */
  public final tn3<ly0> getSelfProvider;

  public final tn3<oz> getRendererHolder;

  public final tn3<b81> getJsBridgeProvider;

  public final tn3<kn1> getJsEngineProvider;

  public final tn3<xz1> getRenderProvider;

  /**
   * A one-entry map binding "FirstPartyRendererAppOpen" to getRenderProvider. getRendererMapHolder
   * wraps it.
   */
  public final tn3<Map<String, dz1<sy0>>> getRendererMapProvider;

  public final tn3<n11<sy0>> getRendererMapHolder;

  public final tn3<w22<sy0>> getRendererSetHolder;

  public final tn3<sc1<ua1>> getSignalProviderA;

  public final tn3<sc1<ua1>> getSignalProviderB;

  public final tn3<Set<sc1<ua1>>> getSignalSetHolder;

  public final tn3<sa1> getSignalHolder;

  public final tn3<vl2> getNullProvider;

  public final tn3<ev1> adIdProvider;

  public final tn3<pw1> dispatcherProvider;

  public final tn3<yv1> eventHolder;

  public final tn3<wu1> bannerHolder;

  public final tn3<ot1> eventDispatchProvider;

  public final tn3<nu1> eventRouteProvider;

  /**
   * Built by a one-entry nn3 builder from eventRouteProvider. getRouteMapHolder reads it.
   */
  public final tn3<Map<String, tn3<nv1>>> getRouteMapProvider;

  public final tn3<lv1> getRouteMapHolder;

  /**
   * Built from twelve inputs, so it can only be assigned after all of them. l() returns what it
   * yields.
   */
  public final tn3<p21<sy0>> adsHolder;

  public final tn3<Set<sc1<g61>>> getTestSetProvider;

  public final tn3<Set<sc1<g61>>> getTestWSetProvider;

  public final tn3<sc1<k51>> getTestProvider;

  public final tn3<Set<sc1<k51>>> getTestSetProviderB;

  public final tn3<Set<sc1<k51>>> getTestSetProviderC;

  public final tn3<sc1<us>> getVastHolder;

  public final tn3<sc1<us>> getVastProviderC;

  public final tn3<Set<sc1<us>>> getVastSetProviderC;

  public final tn3<Set<sc1<us>>> getVastSetProviderD;

  public final tn3<sc1<f61>> getVideoHolder;

  public final tn3<sc1<f61>> getVideoProviderB;

  public final tn3<Set<sc1<f61>>> getVideoSetProviderB;

  public final tn3<Set<sc1<f61>>> getVideoSetProviderC;

  public final tn3<Set<sc1<y71>>> getMediaSetProviderP;

  public final tn3<Set<sc1<ed1>>> getMediaSetProviderQ;

  public final tn3<Set<sc1<ad1>>> getMediaSetProviderR;

  public final tn3<sc1<a71>> getMediaHolder;

  public final tn3<sc1<a71>> getMediaHolderB;

  public final tn3<sc1<a71>> getMediaHolderC;

  public final tn3<Set<sc1<a71>>> getMediaSetProviderS;

  public final tn3<Set<sc1<a71>>> getMediaSetProviderT;

  public final tn3<Set<sc1<a71>>> getMediaSetProviderU;

  public final tn3<sc1<a71>> getMediaHolderD;

  public final tn3<Set<sc1<l71>>> getMediaSetProviderV;

  public final tn3<Set<sc1<ad>>> getMediaSetProviderW;

  public final tn3<Set<sc1<ad>>> getMediaSetProviderX;

  /**
   * Joins the set providers getMediaSetProviderW and getMediaSetProviderX. getMediaHolderE is
   * built on it.
   */
  public final tn3<Set<sc1<ad>>> getMediaSetHolder;

  public final tn3<ka1> getMediaHolderE;

  public final tn3<Set<sc1<d.g.b.b.a.x.a.q>>> getMediaSetProviderY;

  public final tn3<Set<sc1<d.g.b.b.a.s.a>>> getMediaSetProviderZ;

  public final tn3<Set<sc1<b61>>> getMediaSetProviderAA;

  public final tn3<Set<sc1<du2>>> getMediaSetProviderAB;

  /**
   * Holds the single set provider getMediaSetProviderAB. getPolicyHolder is built on it.
   */
  public final tn3<Set<sc1<du2>>> getMediaSetHolderB;

  public final tn3<g71> getPolicyHolder;

  public final tn3<Set<sc1<dm>>> getMediaSetProviderAC;

  public final tn3<Set<sc1<da1>>> getMediaSetProviderAD;

  /**
   * Assigns every field in one pass, with no branches. Each provider is built from fields assigned
   * above it. Java's definite-assignment rule forbids reading a blank final field by its simple
   * name before it is assigned, so moving a line above any of its inputs stops the class from
   * compiling. The unchecked suppression covers the raw (tn3) casts and the raw builder results
   * used throughout.
   */
  @SuppressWarnings("unchecked")
  public AppComponent(su0 componentModuleParam,
      s21 listenerModule,
      ym2 handlerModule,
      e41 fetchModule,
      qq1 networkModule,
      ab1 executorHolderParam,
      w41 dataSourceParam,
      cn2 contextModule,
      vl2 nullableBinding,
      dj2 settingsStoreParam,
      ei2 executorSource) {
    // The three stored arguments are assigned first. Later lines mostly read the parameters
    // directly, but a(), b(), c() and clockOf depend on these fields.
    this.componentModule = componentModuleParam;
    this.appContext = dataSourceParam;
    this.clock = executorHolderParam;
    // contextProvider and executorProvider both come from contextModule, using su0.e0 and su0.b0
    // of the module respectively. getPolicyProvider, built next, needs both of them.
    this.contextProvider = new en2(contextModule, su0.e0(componentModuleParam));
    this.executorProvider = new fn2(contextModule, su0.b0(componentModuleParam));
    this.getPolicyProvider = hn3.b(new bn2(contextProvider, executorProvider));
    this.getHandlerProvider = new zm2(handlerModule, getPolicyProvider);
    this.getSchedulerProvider = new cu1(contextProvider);
    // The result of fu1.a() is discarded before eu1.a is read. The same pairing recurs throughout
    // the constructor: a static call on one class placed directly before reading a static field of
    // another (oy0 with ny0, po1 with oo1, xo2 with wo2, qy0 with py0, and so on). It is kept next
    // to each use.
    fu1.a();
    this.getTimeProvider = hn3.b(eu1.a);
    oy0.a();
    // Combines two module values, the scheduler and time providers, and ny0.a. getResponseHolder,
    // getProviderHolder and getJsEngineProvider all read it later.
    this.getVastProvider = hn3.b(new ho1(su0.e0(componentModuleParam), getSchedulerProvider, su0.w0(componentModuleParam), ny0.a, getTimeProvider));
    this.configProvider = jn3.b(settingsStoreParam);
    this.getResponseHolder = hn3.b(new yo1(getVastProvider, configProvider));
    xo2.a();
    // wo2.a is cast to raw tn3 before being passed in. This is one of the unchecked conversions
    // the constructor's annotation suppresses.
    this.getSessionProvider = hn3.b(new jo1(getResponseHolder, (tn3) wo2.a));
    // getMediaProvider and cacheProvider both take the module's su0.Q value. cacheProvider also
    // takes getMediaProvider, so this line must stay above it.
    this.getMediaProvider = hn3.b(new zp1(su0.Q(componentModuleParam), executorProvider));
    this.cacheProvider = hn3.b(new qp1(getMediaProvider, su0.Q(componentModuleParam)));
    // Part of a chain: getTimeProvider feeds getVideoSetProvider, which in turn feeds fileProvider
    // together with su0.k0 and executorProvider.
    this.getVideoSetProvider = hn3.b(new gu1(getTimeProvider));
    this.fileProvider = hn3.b(new ax1(getVideoSetProvider, su0.k0(componentModuleParam), executorProvider));
    xo2.a();
    this.getLoaderProvider = hn3.b(new tp1(cacheProvider, (tn3) wo2.a, fileProvider));
    this.getNetworkProvider = hn3.b(new br1(su0.R(componentModuleParam), su0.H(componentModuleParam)));
    xo2.a();
    // A set-typed provider, which is why setBuilder adds it with a() rather than b().
    this.getKeyProvider = new sq1(networkModule, getNetworkProvider, (tn3) wo2.a);
    // Built from executorHolderParam alone. It is the first of many providers built that way, and
    // it also goes into setBuilder through a().
    this.getVastSetProvider = new hb1(executorHolderParam);
    // Built as b51 over dataSourceParam. a() instead calls the static b51.b on the same w41 each
    // time.
    this.getEventProvider = new b51(dataSourceParam);
    // The same provider feeds getSettingsProvider, flagProvider and createDispatchBinding.
    this.getDispatchProvider = hn3.b(new rs1(su0.h0(componentModuleParam), getEventProvider));
    xo2.a();
    this.getSettingsProvider = new qs1(getDispatchProvider, (tn3) wo2.a);
    po1.a();
    this.getSignalStatus = hn3.b(oo1.a);
    ro1.a();
    this.getRendererProviderA = hn3.b(qo1.a);
    // Sized 2 for the two vp2-keyed entries that follow.
    kn3 mapBuilder = ln3.b(2);
    mapBuilder.b(vp2.SIGNALS, getSignalStatus);
    mapBuilder.b(vp2.RENDERER, getRendererProviderA);
    this.getSignalMap = mapBuilder.c();
    this.getProviderHolder = new mp1(getVastProvider, getSignalMap);
    xo2.a();
    this.getSignalSetStatus = hn3.b(new so1((tn3) wo2.a, getProviderHolder));
    // rn3.a(1, 0) is followed by one b call and no a call. In every rn3 builder here, the first
    // count equals the number of b calls and the second the number of a calls, so adding an entry
    // keeps that match only if the matching count also changes.
    qn3 intKeyBuilder = rn3.a(1, 0);
    xp1.a();
    intKeyBuilder.b(wp1.a);
    this.bufferProvider = intKeyBuilder.c();
    // adProvider takes bufferProvider, so the builder above must already have produced it through
    // c().
    this.adProvider = hn3.b(new hq1(getMediaProvider, bufferProvider, su0.d0(componentModuleParam)));
    qn3 intBuilder = rn3.a(1, 0);
    ex1.a();
    intBuilder.b(dx1.a);
    this.extraBufferProvider = intBuilder.c();
    // getTaskStatus joins the dx1 buffer with getVideoSetProvider, and getTaskSetStatus then
    // combines it with adProvider.
    this.getTaskStatus = hn3.b(new hx1(extraBufferProvider, getVideoSetProvider));
    xo2.a();
    this.getTaskSetStatus = hn3.b(new vp1(adProvider, (tn3) wo2.a, getTaskStatus));
    xo2.a();
    this.eventProvider = new zq1(networkModule, getNetworkProvider, (tn3) wo2.a);
    wx1.a();
    this.clockProvider = hn3.b(vx1.a);
    this.clockHolder = new yx1(clockProvider);
    xo2.a();
    this.eventSetProvider = hn3.b(new lx1(clockHolder, (tn3) wo2.a));
    // With counts (2, 2), the set-typed getSignalSetStatus and eventProvider go in through a, and
    // the single getTaskSetStatus and eventSetProvider go in through b.
    qn3 allBuilder = rn3.a(2, 2);
    allBuilder.a(getSignalSetStatus);
    allBuilder.b(getTaskSetStatus);
    allBuilder.a(eventProvider);
    allBuilder.b(eventSetProvider);
    this.allSetProvider = allBuilder.c();
    // getViewStatus, built on this line's result, later feeds getStringListStatus,
    // getReportProvider, getRendererSetHolder and adsHolder.
    this.getSetStatus = new fq2(allSetProvider);
    xo2.a();
    this.getViewStatus = hn3.b(new eq2(wo2.a, su0.r0(componentModuleParam), getSetStatus));
    // Pairs dataSourceParam with contextProvider. applicationInfoProvider is built from it, and
    // getPackageStatus reads both contextHolder and applicationInfoProvider.
    this.contextHolder = hn3.b(new x41(dataSourceParam, contextProvider));
    this.applicationInfoProvider = new wt1(contextHolder);
    this.getPackageStatus = hn3.b(new bu1(contextHolder, applicationInfoProvider));
    this.getStringListStatus = hn3.b(new ut1(getViewStatus, contextHolder));
    this.getMeasurementStatus = new dn2(contextModule, su0.b0(componentModuleParam));
    // Part of a chain: adsProvider feeds adRequestProvider, which feeds getUrlStatus.
    // adRequestProvider also feeds getTrackingStatus and six listenerModule-based providers
    // further down.
    this.adsProvider = hn3.b(new z21(su0.d0(componentModuleParam), executorProvider, getEventProvider));
    this.adRequestProvider = hn3.b(new b31(su0.d0(componentModuleParam), adsProvider));
    this.getUrlStatus = new z41(dataSourceParam, adRequestProvider);
    this.getTrackingStatus = new y82(getUrlStatus, su0.v0(componentModuleParam), adRequestProvider, getPolicyProvider, getEventProvider);
    this.getGmsStatus = new y72(su0.K(componentModuleParam), getEventProvider, contextProvider, su0.b0(componentModuleParam));
    this.cookieProvider = new q72(su0.d0(componentModuleParam), getEventProvider);
    // A one-entry set of py0.a. Both getBundleProvider and analyticsProvider read it.
    qn3 stringBuilder = rn3.a(1, 0);
    qy0.a();
    stringBuilder.b(py0.a);
    this.getStringSetStatus = stringBuilder.c();
    xo2.a();
    this.getBundleProvider = new lb2(wo2.a, contextProvider, getStringSetStatus);
    xo2.a();
    this.bannerProvider = new i82(wo2.a, su0.S(componentModuleParam), su0.F(componentModuleParam), su0.G(componentModuleParam));
    xo2.a();
    this.getInterstitialStatus = new ba2(contextHolder, wo2.a);
    this.analyticsProvider = new b82(getStringSetStatus);
    this.bundleProvider = new y41(dataSourceParam);
    xo2.a();
    this.appOpenProvider = new ub2(wo2.a, bundleProvider);
    xo2.a();
    this.getRewardStatus = new x92(contextProvider, wo2.a);
    this.adSizeProvider = new pb2(applicationInfoProvider, getPackageStatus);
    this.getIdStatus = new zc2(configProvider);
    xo2.a();
    this.getLoadStatus = new m82(wo2.a, getEventProvider, su0.w0(componentModuleParam), executorProvider);
    xo2.a();
    this.consentProvider = new c92(wo2.a, contextProvider);
    xo2.a();
    this.getStringStatus = hn3.b(new tt1(su0.g0(componentModuleParam), contextProvider, wo2.a));
    xo2.a();
    this.getMediaStatusB = new u72(getStringStatus, (tn3) wo2.a);
    xo2.a();
    this.getNativeStatus = new wc2(wo2.a, contextProvider, su0.w0(componentModuleParam));
    xo2.a();
    this.getVideoStatus = new rd2(wo2.a, contextProvider);
    xo2.a();
    this.getInAppStatus = new wa2(wo2.a);
    xo2.a();
    this.getSlotStatus = new sc2(su0.s0(componentModuleParam), wo2.a, contextProvider);
    xo2.a();
    this.getPingStatus = new fa2(wo2.a);
    xo2.a();
    this.getLogStatus = new ab2(wo2.a, su0.n0(componentModuleParam));
    xo2.a();
    this.deviceProvider = new r82((tn3) wo2.a, su0.b0(componentModuleParam));
    // Built from su0.S. getSdkStatus below takes both this field and su0.S directly, so that
    // module value reaches it twice.
    this.getUuidStatus = hn3.b(new d52(su0.S(componentModuleParam)));
    xo2.a();
    qy0.a();
    this.getSdkStatus = new gc2(wo2.a, su0.r0(componentModuleParam), py0.a, su0.y0(componentModuleParam), contextHolder, getEventProvider, getUuidStatus, su0.S(componentModuleParam));
    xo2.a();
    this.getMediationStatus = new dd2(wo2.a, contextProvider);
    // Wraps executorSource through jn3.b. In this constructor, only getQualityProvider reads it.
    this.executorHolder = jn3.b(executorSource);
    this.getQualityProvider = new j92(executorHolder);
    au1.a();
    this.getTimeoutProvider = hn3.b(zt1.a);
    // Pairs getTimeProvider with getTimeoutProvider.
    this.getQueueProvider = new xb2(getTimeProvider, getTimeoutProvider);
    xo2.a();
    qy0.a();
    this.debugProvider = new q92(wo2.a, su0.N(componentModuleParam), getEventProvider, py0.a);
    xo2.a();
    this.batchProvider = new sa2(wo2.a, su0.h0(componentModuleParam));
    xo2.a();
    qy0.a();
    this.cacheHolder = new nc2(wo2.a, su0.r0(componentModuleParam), py0.a, contextHolder, getEventProvider, su0.H(componentModuleParam));
    xo2.a();
    this.getHeaderProvider = new ja2(wo2.a, getEventProvider);
    this.getTextProvider = new v82(contextProvider);
    // Exactly 32 b calls follow, matching the count. Two of them add the module values su0.K and
    // su0.J directly instead of fields. Because getGmsStatus is also built on su0.K, that value
    // enters the set twice, once directly and once through that provider.
    qn3 listBuilder = rn3.a(32, 0);
    listBuilder.b(getTrackingStatus);
    listBuilder.b(getGmsStatus);
    listBuilder.b(cookieProvider);
    listBuilder.b(getBundleProvider);
    listBuilder.b(bannerProvider);
    listBuilder.b(getInterstitialStatus);
    listBuilder.b(analyticsProvider);
    listBuilder.b(appOpenProvider);
    listBuilder.b(getRewardStatus);
    listBuilder.b(adSizeProvider);
    listBuilder.b(getIdStatus);
    listBuilder.b(getLoadStatus);
    listBuilder.b(consentProvider);
    listBuilder.b(getMediaStatusB);
    listBuilder.b(getNativeStatus);
    listBuilder.b(su0.K(componentModuleParam));
    listBuilder.b(getVideoStatus);
    listBuilder.b(su0.J(componentModuleParam));
    listBuilder.b(getInAppStatus);
    listBuilder.b(getSlotStatus);
    listBuilder.b(getPingStatus);
    listBuilder.b(getLogStatus);
    listBuilder.b(deviceProvider);
    listBuilder.b(getSdkStatus);
    listBuilder.b(getMediationStatus);
    listBuilder.b(getQualityProvider);
    listBuilder.b(getQueueProvider);
    listBuilder.b(debugProvider);
    listBuilder.b(batchProvider);
    listBuilder.b(cacheHolder);
    listBuilder.b(getHeaderProvider);
    listBuilder.b(getTextProvider);
    this.getListProvider = listBuilder.c();
    xo2.a();
    // Wraps the 32-entry set together with wo2.a. getReportProvider takes the result as the last
    // of its ten arguments.
    this.bundleListProvider = new jd2<>((tn3) wo2.a, getListProvider);
    yt1.a();
    this.getReportProvider = new r41(getViewStatus, su0.w0(componentModuleParam), applicationInfoProvider, getSchedulerProvider, xt1.a, getPackageStatus, getStringListStatus, getMeasurementStatus, getTimeProvider, bundleListProvider);
    // Starts a chain: getKeyHolder feeds getTokenProvider, then getTrackerProvider, then
    // bidProvider, then bidSetProvider. getTrackerProvider additionally takes getReportProvider,
    // clockProvider and getMeasurementStatus.
    this.getKeyHolder = new nx1(contextProvider);
    this.getTokenProvider = new rx1(getKeyHolder, su0.X(componentModuleParam));
    this.getTrackerProvider = new cy1(contextProvider, getReportProvider, clockProvider, getTokenProvider, getMeasurementStatus);
    this.bidProvider = hn3.b(new tx1(getTrackerProvider, getMeasurementStatus));
    xo2.a();
    this.bidSetProvider = hn3.b(new jx1(bidProvider, (tn3) wo2.a));
    // With counts (5, 2), five single providers go in through b and the set-typed getKeyProvider
    // and getVastSetProvider go in through a.
    qn3 setBuilder = rn3.a(5, 2);
    setBuilder.b(getHandlerProvider);
    setBuilder.b(getSessionProvider);
    setBuilder.b(getLoaderProvider);
    setBuilder.a(getKeyProvider);
    setBuilder.a(getVastSetProvider);
    setBuilder.b(getSettingsProvider);
    setBuilder.b(bidSetProvider);
    this.adSetProvider = setBuilder.c();
    // Pairs executorHolderParam with adSetProvider. m() returns what this provider yields.
    this.auctionProvider = hn3.b(new bb1(executorHolderParam, adSetProvider));
    // The first of six providers built from listenerModule and adRequestProvider. The others use
    // classes y21, u21, t21, v21 and w21.
    this.dispatchProvider = new x21(listenerModule, adRequestProvider);
    xo2.a();
    this.getRouteProvider = hn3.b(new no1(getResponseHolder, (tn3) wo2.a));
    this.fetchProvider = hn3.b(new d41(contextProvider, getEventProvider, su0.w0(componentModuleParam), getMeasurementStatus, su0.F(componentModuleParam)));
    this.getWrapperProvider = hn3.b(new f41(fetchModule, fetchProvider));
    xo2.a();
    this.getVastProviderB = hn3.b(new rp1(cacheProvider, (tn3) wo2.a, fileProvider));
    xo2.a();
    this.getVastSetProviderB = new vq1(networkModule, getNetworkProvider, (tn3) wo2.a);
    this.getOverlayProvider = new qb1(executorHolderParam);
    xo2.a();
    this.flagProvider = new ps1(getDispatchProvider, (tn3) wo2.a);
    this.getUriProvider = new iv1(contextProvider, su0.s0(componentModuleParam));
    xo2.a();
    this.errorProvider = hn3.b(new vt1(getUriProvider, (tn3) wo2.a));
    // With counts (6, 2), six single providers go in through b, and getVastSetProviderB and
    // getOverlayProvider go in through a.
    qn3 errorBuilder = rn3.a(6, 2);
    errorBuilder.b(dispatchProvider);
    errorBuilder.b(getRouteProvider);
    errorBuilder.b(getWrapperProvider);
    errorBuilder.b(getVastProviderB);
    errorBuilder.a(getVastSetProviderB);
    errorBuilder.a(getOverlayProvider);
    errorBuilder.b(flagProvider);
    errorBuilder.b(errorProvider);
    this.errorSetProvider = errorBuilder.c();
    // One cipherProvider instance is shared by getSessionHolder and getRouteMapHolder.
    this.cipherProvider = new g81(errorSetProvider);
    xo2.a();
    this.dataProvider = hn3.b(new sp1(cacheProvider, (tn3) wo2.a, fileProvider));
    // A one-entry set holding dataProvider. dataHolder wraps it, and getSessionHolder reads that.
    qn3 dataBuilder = rn3.a(1, 0);
    dataBuilder.b(dataProvider);
    this.dataSetProvider = dataBuilder.c();
    this.dataHolder = new k81(dataSetProvider);
    xo2.a();
    qy0.a();
    // Gathers eight inputs, including cipherProvider and dataHolder. adsHolder takes it as its
    // first argument.
    this.getSessionHolder = new uu1(su0.H(componentModuleParam), contextProvider, su0.w0(componentModuleParam), getEventProvider, (tn3) wo2.a, py0.a, cipherProvider, dataHolder);
    this.getSettingProvider = new rw0(su0.I(componentModuleParam));
    // Sized 1 for the single "setAppMeasurementNPA" entry. getSetupProvider joins this map with
    // the eight-key map below.
    kn3 namedMapBuilder = ln3.b(1);
    namedMapBuilder.b("setAppMeasurementNPA", getSettingProvider);
    this.getNamedMapProvider = namedMapBuilder.c();
    this.cookieSetterProvider = new tw0(contextHolder);
    this.getRenderBrowserProvider = new pw0(su0.n0(componentModuleParam));
    this.getOptOutProvider = hn3.b(new ew0(getMeasurementStatus));
    this.getVerticalOptOutProvider = new gw0(getMeasurementStatus);
    this.consentConfigProvider = new nw0(contextProvider);
    // gestureProvider, getTestModeProvider and getViolationProvider are each built from su0.h0.
    // This is the same module value behind getDispatchProvider and batchProvider.
    this.gestureProvider = new iw0(su0.h0(componentModuleParam));
    this.getTestModeProvider = new vw0(su0.h0(componentModuleParam));
    this.getViolationProvider = new lw0(su0.h0(componentModuleParam));
    // Sized 8 to match the eight string-keyed entries added next.
    kn3 actionMapBuilder = ln3.b(8);
    actionMapBuilder.b("setCookie", cookieSetterProvider);
    actionMapBuilder.b("setRenderInBrowser", getRenderBrowserProvider);
    actionMapBuilder.b("contentUrlOptedOutSetting", getOptOutProvider);
    actionMapBuilder.b("contentVerticalOptedOutSetting", getVerticalOptOutProvider);
    actionMapBuilder.b("setAppMeasurementConsentConfig", consentConfigProvider);
    actionMapBuilder.b("setInspectorGesture", gestureProvider);
    actionMapBuilder.b("setTestMode", getTestModeProvider);
    actionMapBuilder.b("setPolicyViolations", getViolationProvider);
    this.getNamedSetupMapProvider = actionMapBuilder.c();
    this.getSetupProvider = new aw0(getNamedMapProvider, getNamedSetupMapProvider);
    // Built from four module values. adLoaderProvider reads it.
    this.getTokenizerProvider = new t22(su0.T(componentModuleParam), su0.M(componentModuleParam), su0.P(componentModuleParam), su0.k0(componentModuleParam));
    lz1.a();
    this.getSchedulerHolder = hn3.b(jz1.a);
    // adLoaderProvider feeds both getLoaderSetProvider and getRendererSetHolder.
    this.adLoaderProvider = hn3.b(new xb1(executorHolderParam, su0.d0(componentModuleParam), getTokenizerProvider, getSchedulerHolder, su0.z0(componentModuleParam)));
    this.getRatingProvider = new a51(dataSourceParam);
    this.getLoaderSetProvider = hn3.b(new pr2(adLoaderProvider, su0.w0(componentModuleParam), getUrlStatus, su0.v0(componentModuleParam), contextHolder, getRatingProvider, su0.d0(componentModuleParam), su0.g0(componentModuleParam)));
    // Wraps self through jn3.a. This is how getRenderProvider gets the component that built it.
    this.getSelfProvider = jn3.a(self);
    this.getRendererHolder = hn3.b(new pz(contextProvider, su0.r0(componentModuleParam), su0.f0(componentModuleParam)));
    this.getJsBridgeProvider = new m41(su0.p0(componentModuleParam));
    lv0.a();
    // lv0.a() is called before lv0.a is read from the same class. getJsEngineProvider combines
    // eight inputs, among them getRendererHolder, getVastProvider and getJsBridgeProvider.
    this.getJsEngineProvider = hn3.b(new mn1(lv0.a, contextHolder, su0.g0(componentModuleParam), getRendererHolder, su0.w0(componentModuleParam), su0.a0(componentModuleParam), getVastProvider, getJsBridgeProvider));
    this.getRenderProvider = new yz1(getSelfProvider, contextHolder, su0.L(componentModuleParam), getJsEngineProvider);
    // A one-entry map for the "FirstPartyRendererAppOpen" key.
    kn3 rendererBuilder = ln3.b(1);
    rendererBuilder.b("FirstPartyRendererAppOpen", getRenderProvider);
    this.getRendererMapProvider = rendererBuilder.c();
    this.getRendererMapHolder = hn3.b(new p11<>(getRendererMapProvider));
    xo2.a();
    // Takes nine inputs, including adLoaderProvider, auctionProvider, getLoaderSetProvider and
    // getRendererMapHolder. adsHolder reads it.
    this.getRendererSetHolder = new x22<>(getViewStatus, adLoaderProvider, auctionProvider, getLoaderSetProvider, su0.z0(componentModuleParam), getRendererMapHolder, (tn3) wo2.a, su0.r0(componentModuleParam), getSchedulerHolder);
    this.getSignalProviderA = new y21(listenerModule, adRequestProvider);
    xo2.a();
    this.getSignalProviderB = hn3.b(new lo1(getResponseHolder, (tn3) wo2.a));
    // With counts (2, 0), both entries are single providers added through b.
    qn3 signalBuilder = rn3.a(2, 0);
    signalBuilder.b(getSignalProviderA);
    signalBuilder.b(getSignalProviderB);
    this.getSignalSetHolder = signalBuilder.c();
    this.getSignalHolder = hn3.b(new ta1(getSignalSetHolder));
    // Wraps nullableBinding through jn3.b. adsHolder takes the result.
    this.getNullProvider = jn3.b(nullableBinding);
    this.adIdProvider = new fv1(su0.e0(componentModuleParam));
    ct0.a();
    zs0.a();
    // Takes seven inputs. The resulting dispatcherProvider is shared by eventHolder and
    // eventDispatchProvider.
    this.dispatcherProvider = new qw1(su0.e0(componentModuleParam), su0.L(componentModuleParam), ct0.a, su0.u0(componentModuleParam), su0.i0(componentModuleParam), su0.c0(componentModuleParam), zs0.a);
    xo2.a();
    this.eventHolder = new zv1(wo2.a, adIdProvider, dispatcherProvider);
    this.bannerHolder = new du1(contextHolder);
    cp2.a();
    xo2.a();
    this.eventDispatchProvider = new pt1(bp2.a, wo2.a, bannerHolder, dispatcherProvider);
    xo2.a();
    this.eventRouteProvider = new ou1(getEventProvider, eventDispatchProvider, wo2.a, su0.r0(componentModuleParam), clockProvider);
    // Sized 1, and a single b call passes only the provider, yet the resulting field is typed as a
    // String-keyed map.
    mn3 atomicMapBuilder = nn3.b(1);
    atomicMapBuilder.b(eventRouteProvider);
    this.getRouteMapProvider = atomicMapBuilder.c();
    xo2.a();
    // Combines the route map with wo2.a and cipherProvider.
    this.getRouteMapHolder = new mv1(getRouteMapProvider, wo2.a, cipherProvider);
    xo2.a();
    // Takes twelve inputs drawn from across the whole graph, which is why it is built this late.
    this.adsHolder = hn3.b(new q21<>(getSessionHolder, getEventProvider, getViewStatus, getSetupProvider, getRendererSetHolder, getSignalHolder, getNullProvider, eventHolder, getReportProvider, (tn3) wo2.a, getRouteMapHolder, getSchedulerHolder));
    // Providers from here on that no later line reads are reached through the static ...Of
    // accessors. getMediaSetProviderW, getMediaSetProviderX and getMediaSetProviderAB instead feed
    // the two set builders below.
    xo2.a();
    this.getTestSetProvider = new tq1(networkModule, getNetworkProvider, (tn3) wo2.a);
    this.getTestWSetProvider = new cb1(executorHolderParam);
    this.getTestProvider = new u21(listenerModule, adRequestProvider);
    xo2.a();
    this.getTestSetProviderB = new rq1(networkModule, getNetworkProvider, (tn3) wo2.a);
    this.getTestSetProviderC = new kb1(executorHolderParam);
    this.getVastHolder = new t21(listenerModule, adRequestProvider);
    xo2.a();
    this.getVastProviderC = hn3.b(new io1(getResponseHolder, (tn3) wo2.a));
    xo2.a();
    this.getVastSetProviderC = new xq1(networkModule, getNetworkProvider, (tn3) wo2.a);
    this.getVastSetProviderD = new gb1(executorHolderParam);
    this.getVideoHolder = new v21(listenerModule, adRequestProvider);
    xo2.a();
    this.getVideoProviderB = hn3.b(new ko1(getResponseHolder, (tn3) wo2.a));
    xo2.a();
    this.getVideoSetProviderB = new yq1(networkModule, getNetworkProvider, (tn3) wo2.a);
    this.getVideoSetProviderC = new jb1(executorHolderParam);
    this.getMediaSetProviderP = new pb1(executorHolderParam);
    this.getMediaSetProviderQ = new vb1(executorHolderParam);
    this.getMediaSetProviderR = new sb1(executorHolderParam);
    this.getMediaHolder = hn3.b(new w21(listenerModule, adRequestProvider));
    xo2.a();
    this.getMediaHolderB = hn3.b(new mo1(getResponseHolder, (tn3) wo2.a));
    xo2.a();
    this.getMediaHolderC = hn3.b(new up1(cacheProvider, (tn3) wo2.a, fileProvider));
    xo2.a();
    this.getMediaSetProviderS = new uq1(networkModule, getNetworkProvider, (tn3) wo2.a);
    this.getMediaSetProviderT = new lb1(executorHolderParam);
    this.getMediaSetProviderU = new db1(executorHolderParam);
    xo2.a();
    // The second provider built on bidProvider. The first, bidSetProvider, goes into
    // adSetProvider.
    this.getMediaHolderD = hn3.b(new kx1(bidProvider, (tn3) wo2.a));
    this.getMediaSetProviderV = new ob1(executorHolderParam);
    xo2.a();
    this.getMediaSetProviderW = new wq1(networkModule, getNetworkProvider, (tn3) wo2.a);
    this.getMediaSetProviderX = new rb1(executorHolderParam);
    // With counts (0, 2), there are no single entries, and two set providers are added through a.
    qn3 mediaSetBuilder = rn3.a(0, 2);
    mediaSetBuilder.a(getMediaSetProviderW);
    mediaSetBuilder.a(getMediaSetProviderX);
    this.getMediaSetHolder = mediaSetBuilder.c();
    this.getMediaHolderE = hn3.b(new la1(getMediaSetHolder));
    this.getMediaSetProviderY = new eb1(executorHolderParam);
    this.getMediaSetProviderZ = new yb1(executorHolderParam);
    this.getMediaSetProviderAA = new ib1(executorHolderParam);
    this.getMediaSetProviderAB = new nb1(executorHolderParam);
    // With counts (0, 1), a single set provider is added through a.
    qn3 mediaSetHolderBuilder = rn3.a(0, 1);
    mediaSetHolderBuilder.a(getMediaSetProviderAB);
    this.getMediaSetHolderB = mediaSetHolderBuilder.c();
    this.getPolicyHolder = hn3.b(new h71(getMediaSetHolderB));
    this.getMediaSetProviderAC = new ub1(executorHolderParam);
    this.getMediaSetProviderAD = new fb1(executorHolderParam);
  }

  /**
   * Each call reads from getDispatchProvider afresh, takes zk0.a as the executor, passes it to
   * on3.b and discards that result, then returns a new raw sc1 pairing the two. Every call
   * therefore yields a distinct sc1.
   */
  public static sc1 createDispatchBinding(AppComponent component) {
    ns1 holder = component.getDispatchProvider.l();
    a53 executor = zk0.a;
    on3.b(executor);
    return new sc1<>(holder, executor);
  }

  /**
   * Calls the static b51.b on appContext every time, rather than going through getEventProvider,
   * which was built as new b51 over that same w41.
   */
  @Override
  public final bm2 a() {
    return b51.b(appContext);
  }

  /**
   * Delegates to c() on the ab1 stored as clock, which is the executorHolderParam object.
   */
  @Override
  public final ti2 b() {
    return clock.c();
  }

  /**
   * Constructs a new it0 on every call, passing the stored module, this component through self,
   * and the two arguments. Nothing is cached, so two calls give two distinct objects.
   */
  @Override
  public final ey0 c(b21 adRequestParamsParam,
      fy0 loaderCallback) {
    return new it0(componentModule, self, adRequestParamsParam, loaderCallback);
  }

  /**
   * Returns what adsHolder yields. adsHolder draws on twelve inputs, so this reads from most of
   * the graph.
   */
  @Override
  public final p21<sy0> l() {
    return adsHolder.l();
  }

  /**
   * Returns what auctionProvider yields. It is built from executorHolderParam and the seven-part
   * adSetProvider.
   */
  @Override
  public final m51 m() {
    return auctionProvider.l();
  }

  /**
   * Returns the field typed as a raw tn3, so its element type is not visible to the caller. The
   * ...Of methods below follow the same shape.
   */
  public static tn3 schedulerHolderOf(AppComponent component) {
    return component.getSchedulerHolder;
  }

  /**
   * getMediaHolderE is built over the set holder that joins getMediaSetProviderW and
   * getMediaSetProviderX.
   */
  public static tn3 mediaHolderEOf(AppComponent component) {
    return component.getMediaHolderE;
  }

  public static tn3 testSetProviderBOf(AppComponent component) {
    return component.getTestSetProviderB;
  }

  public static tn3 testSetProviderOf(AppComponent component) {
    return component.getTestSetProvider;
  }

  public static tn3 mediaSetProviderSOf(AppComponent component) {
    return component.getMediaSetProviderS;
  }

  public static tn3 vastSetProviderCOf(AppComponent component) {
    return component.getVastSetProviderC;
  }

  public static tn3 videoSetProviderBOf(AppComponent component) {
    return component.getVideoSetProviderB;
  }

  public static tn3 vastHolderOf(AppComponent component) {
    return component.getVastHolder;
  }

  public static tn3 testProviderOf(AppComponent component) {
    return component.getTestProvider;
  }

  public static tn3 videoHolderOf(AppComponent component) {
    return component.getVideoHolder;
  }

  public static tn3 mediaHolderOf(AppComponent component) {
    return component.getMediaHolder;
  }

  /**
   * The same getRendererHolder is also an input to getJsEngineProvider.
   */
  public static tn3 rendererHolderOf(AppComponent component) {
    return component.getRendererHolder;
  }

  public static tn3 testWSetProviderOf(AppComponent component) {
    return component.getTestWSetProvider;
  }

  public static tn3 mediaSetProviderUOf(AppComponent component) {
    return component.getMediaSetProviderU;
  }

  public static tn3 mediaSetProviderYOf(AppComponent component) {
    return component.getMediaSetProviderY;
  }

  public static tn3 mediaSetProviderADOf(AppComponent component) {
    return component.getMediaSetProviderAD;
  }

  /**
   * This is the provider built from contextModule. It is distinct from contextHolder, which adds
   * dataSourceParam on top of it.
   */
  public static tn3 contextProviderOf(AppComponent component) {
    return component.contextProvider;
  }

  public static tn3 vastProviderCOf(AppComponent component) {
    return component.getVastProviderC;
  }

  public static tn3 videoProviderBOf(AppComponent component) {
    return component.getVideoProviderB;
  }

  public static tn3 mediaHolderBOf(AppComponent component) {
    return component.getMediaHolderB;
  }

  /**
   * Returns contextHolder, which combines dataSourceParam with contextProvider and is shared by
   * many providers in the graph.
   */
  public static tn3 contextHolderOf(AppComponent component) {
    return component.contextHolder;
  }

  public static tn3 mediaHolderCOf(AppComponent component) {
    return component.getMediaHolderC;
  }

  public static tn3 vastSetProviderDOf(AppComponent component) {
    return component.getVastSetProviderD;
  }

  public static tn3 mediaSetProviderAAOf(AppComponent component) {
    return component.getMediaSetProviderAA;
  }

  public static tn3 videoSetProviderCOf(AppComponent component) {
    return component.getVideoSetProviderC;
  }

  public static tn3 testSetProviderCOf(AppComponent component) {
    return component.getTestSetProviderC;
  }

  public static tn3 mediaSetProviderTOf(AppComponent component) {
    return component.getMediaSetProviderT;
  }

  public static tn3 mediaSetProviderVOf(AppComponent component) {
    return component.getMediaSetProviderV;
  }

  public static tn3 mediaSetProviderPOf(AppComponent component) {
    return component.getMediaSetProviderP;
  }

  public static tn3 mediaSetProviderROf(AppComponent component) {
    return component.getMediaSetProviderR;
  }

  /**
   * getMediaHolderD shares bidProvider with bidSetProvider.
   */
  public static tn3 mediaHolderDOf(AppComponent component) {
    return component.getMediaHolderD;
  }

  public static tn3 mediaSetProviderACOf(AppComponent component) {
    return component.getMediaSetProviderAC;
  }

  public static tn3 mediaSetProviderQOf(AppComponent component) {
    return component.getMediaSetProviderQ;
  }

  /**
   * The same provider also feeds getVideoSetProvider, getVastProvider, getQueueProvider and
   * getReportProvider.
   */
  public static tn3 timeProviderOf(AppComponent component) {
    return component.getTimeProvider;
  }

  public static tn3 mediaSetProviderZOf(AppComponent component) {
    return component.getMediaSetProviderZ;
  }

  /**
   * getLoaderSetProvider is built on adLoaderProvider and is also an input to
   * getRendererSetHolder.
   */
  public static tn3 loaderSetProviderOf(AppComponent component) {
    return component.getLoaderSetProvider;
  }

  /**
   * Returns the ab1 object itself rather than a provider. It is the same object that b() calls.
   */
  public static ab1 clockOf(AppComponent component) {
    return component.clock;
  }

  /**
   * getPolicyHolder is built over the one-set holder that contains getMediaSetProviderAB.
   */
  public static tn3 policyHolderOf(AppComponent component) {
    return component.getPolicyHolder;
  }
}
