/*
 * Builds and holds one object graph. The constructor turns its twelve arguments into nearly two
 * hundred tn3 fields, and each field is made from fields assigned before it, so the assignment
 * order is a dependency order. Many single tn3 values are gathered by rn3, ln3 and nn3 builders
 * into sets and into string- or enum-keyed maps, which feed larger nodes such as O, Q0 and g2.
 * After construction, a() and b() call l() on g2 and Q0, c() creates a new eu0 that shares the
 * module and this instance, and the static accessors hand single fields to callers.
 */
package d.g.b.b.g.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.Map;
import java.util.Set;

/**
 * Extends re1 and overrides its a(), b() and c(...). Every field is public final and is assigned
 * once in the constructor, except c, which is set by its initializer before the constructor body
 * runs.
 */
public final class gu0 extends re1 {
  /**
   * Self-reference set by the field initializer before the constructor body runs, so y1 (through
   * jn3.a) and every eu0 made in c() receive this same instance.
   */
  public final gu0 c = this;

  /**
   * The su0 module. The constructor reads its values through static su0 methods on this.b, and c()
   * passes it on to each eu0.
   */
  public final su0 b;

  /**
   * The holder argument, stored as is and returned by u(). The same object also seeds u, Q0, v1,
   * O1, X0 and the holder-based set fields built near the end of the constructor.
   */
  public final ab1 a;

  public final tn3<Context> d;

  public final tn3<bk0> e;

  public final tn3<an2> f;

  public final tn3<sc1<n51>> g;

  public final tn3<String> h;

  public final tn3<String> i;

  public final tn3<yo> j;

  public final tn3<dj2> k;

  public final tn3<xo1> l;

  public final tn3<sc1<n51>> m;

  public final tn3<yp1> n;

  public final tn3<pp1> o;

  public final tn3<lq2> p;

  public final tn3<zw1> q;

  public final tn3<sc1<n51>> r;

  public final tn3<ar1> s;

  public final tn3<Set<sc1<n51>>> t;

  public final tn3<Set<sc1<n51>>> u;

  public final tn3<bm2> v;

  public final tn3<ns1> w;

  public final tn3<sc1<n51>> x;

  public final tn3<kp1> y;

  public final tn3<kp1> z;

  public final tn3<Map<vp2, kp1>> A;

  public final tn3<lp1> B;

  public final tn3<Set<sc1<dq2>>> C;

  public final tn3 D;

  public final tn3<gq1> E;

  public final tn3 F;

  public final tn3<gx1> G;

  public final tn3<sc1<dq2>> H;

  public final tn3<Set<sc1<dq2>>> I;

  public final tn3<ux1> J;

  public final tn3<xx1> K;

  public final tn3<sc1<dq2>> L;

  public final tn3<Set<sc1<dq2>>> M;

  public final tn3 N;

  public final tn3<cq2> O;

  public final tn3<Context> P;

  public final tn3<ApplicationInfo> Q;

  public final tn3<PackageInfo> R;

  public final tn3<z43<String>> S;

  public final tn3<d.g.b.b.a.x.b.o1> T;

  public final tn3<sj0> U;

  public final tn3<a31> V;

  public final tn3<String> W;

  public final tn3<x82> X;

  public final tn3<w72> Y;

  public final tn3<n72> Z;

  public final tn3<Set<String>> a0;

  public final tn3<jb2> b0;

  public final tn3<d82> c0;

  public final tn3<z92> d0;

  public final tn3 e0;

  public final tn3<Bundle> f0;

  public final tn3<sb2> g0;

  public final tn3<w92> h0;

  public final tn3<ob2> i0;

  public final tn3<yc2> j0;

  public final tn3<k82> k0;

  public final tn3<a92> l0;

  public final tn3<z43<String>> m0;

  public final tn3<t72> n0;

  public final tn3<uc2> o0;

  public final tn3<qd2> p0;

  public final tn3<ua2> q0;

  public final tn3<pc2> r0;

  public final tn3<da2> s0;

  public final tn3<ya2> t0;

  public final tn3<q82> u0;

  public final tn3<c52> v0;

  public final tn3<ec2> w0;

  public final tn3<cd2> x0;

  public final tn3<ei2> y0;

  public final tn3<i92> z0;

  public final tn3<String> A0;

  public final tn3<vb2> B0;

  public final tn3<n92> C0;

  public final tn3<qa2> D0;

  public final tn3<lc2> E0;

  public final tn3<ha2> F0;

  public final tn3<t82> G0;

  public final tn3<Set<fd2<? extends ed2<Bundle>>>> H0;

  public final tn3<id2<Bundle>> I0;

  public final tn3<q41> J0;

  public final tn3<mx1> K0;

  public final tn3<qx1> L0;

  public final tn3<by1> M0;

  public final tn3<sx1> N0;

  public final tn3<sc1<n51>> O0;

  public final tn3<Set<sc1<n51>>> P0;

  public final tn3<m51> Q0;

  public final tn3<sc1<h81>> R0;

  public final tn3<sc1<h81>> S0;

  public final tn3<c41> T0;

  public final tn3<sc1<h81>> U0;

  public final tn3<sc1<h81>> V0;

  public final tn3<Set<sc1<h81>>> W0;

  public final tn3<Set<sc1<h81>>> X0;

  public final tn3<sc1<h81>> Y0;

  public final tn3 Z0;

  public final tn3<sc1<h81>> a1;

  public final tn3<Set<sc1<h81>>> b1;

  public final tn3<f81> c1;

  public final tn3<sc1<l81>> d1;

  public final tn3<Set<sc1<l81>>> e1;

  public final tn3<j81> f1;

  public final tn3<tu1> g1;

  public final tn3 h1;

  public final tn3<Map<String, cw0>> i1;

  public final tn3<sw0> j1;

  public final tn3<ow0> k1;

  public final tn3<dw0> l1;

  public final tn3<fw0> m1;

  public final tn3<mw0> n1;

  public final tn3<hw0> o1;

  public final tn3<uw0> p1;

  public final tn3<jw0> q1;

  public final tn3<Map<String, bw0>> r1;

  public final tn3<zv0> s1;

  public final tn3<s22> t1;

  public final tn3<iz1> u1;

  public final tn3<r22> v1;

  public final tn3<xl2> w1;

  public final tn3<or2> x1;

  public final tn3<re1> y1;

  public final tn3<p12> z1;

  public final tn3<x32> A1;

  public final tn3<dz1<td1>> B1;

  public final tn3<m12> C1;

  public final tn3<e42<td1, rm2, a12>> D1;

  public final tn3<oz> E1;

  public final tn3<b81> F1;

  public final tn3<kn1> G1;

  public final tn3<h12> H1;

  public final tn3<kz> I1;

  public final tn3<a52> J1;

  public final tn3<r42<td1>> K1;

  public final tn3<t02> L1;

  public final tn3<v41> M1;

  public final tn3<t42> N1;

  public final tn3<ab1> O1;

  public final tn3<m22> P1;

  public final tn3<Map<String, dz1<td1>>> Q1;

  public final tn3<n11<td1>> R1;

  public final tn3<w22<td1>> S1;

  public final tn3<sc1<ua1>> T1;

  public final tn3<sc1<ua1>> U1;

  public final tn3<Set<sc1<ua1>>> V1;

  public final tn3<sa1> W1;

  public final tn3<vl2> X1;

  public final tn3<ev1> Y1;

  public final tn3<pw1> Z1;

  public final tn3<yv1> a2;

  public final tn3<wu1> b2;

  public final tn3<ot1> c2;

  public final tn3<nu1> d2;

  public final tn3<Map<String, tn3<nv1>>> e2;

  public final tn3<lv1> f2;

  public final tn3<p21<td1>> g2;

  public final tn3<Set<sc1<g61>>> h2;

  public final tn3<Set<sc1<g61>>> i2;

  public final tn3<sc1<k51>> j2;

  public final tn3<Set<sc1<k51>>> k2;

  public final tn3<Set<sc1<k51>>> l2;

  public final tn3<lc1> m2;

  public final tn3<sc1<k51>> n2;

  public final tn3<sc1<f61>> o2;

  public final tn3<sc1<f61>> p2;

  public final tn3<Set<sc1<f61>>> q2;

  public final tn3<Set<sc1<f61>>> r2;

  public final tn3<Set<sc1<y71>>> s2;

  public final tn3<sc1<us>> t2;

  public final tn3<sc1<us>> u2;

  public final tn3<Set<sc1<us>>> v2;

  public final tn3<Set<sc1<us>>> w2;

  public final tn3<Set<sc1<ed1>>> x2;

  public final tn3<Set<sc1<ad1>>> y2;

  public final tn3<sc1<a71>> z2;

  public final tn3<sc1<a71>> A2;

  public final tn3<sc1<a71>> B2;

  public final tn3<Set<sc1<a71>>> C2;

  public final tn3<Set<sc1<a71>>> D2;

  public final tn3<Set<sc1<a71>>> E2;

  public final tn3<sc1<a71>> F2;

  public final tn3<Set<sc1<ad>>> G2;

  public final tn3<Set<sc1<ad>>> H2;

  public final tn3<Set<sc1<ad>>> I2;

  public final tn3<ka1> J2;

  public final tn3<Set<sc1<d.g.b.b.a.x.a.q>>> K2;

  public final tn3<Set<sc1<d.g.b.b.a.s.a>>> L2;

  public final tn3<Set<sc1<b61>>> M2;

  public final tn3<Set<sc1<du2>>> N2;

  public final tn3<Set<sc1<du2>>> O2;

  public final tn3<g71> P2;

  public final tn3<Set<sc1<dm>>> Q2;

  public final tn3<Set<sc1<da1>>> R2;

  // Wires every provider of this component graph.
  public gu0(
      su0 module,
      s21 clockModule,
      ym2 timerModule,
      e41 renderModule,
      qq1 bindingModule,
      ab1 holder,
      w41 dataSource,
      cn2 configModule,
      t42 listenerFactory,
      vl2 signalsModule,
      dj2 settingsStore,
      ei2 extraSource) {
    this.b = module;
    this.a = holder;
    // d and e both come from the config module, each paired with a different su0 value. Most later
    // nodes read d, so these two lines must stay first.
    d = new en2(configModule, su0.e0(module));
    this.e = new fn2(configModule, su0.b0(module));
    f = hn3.b(new bn2(d, this.e));
    g = new zm2(timerModule, f);
    h = new cu1(d);
    // fu1.a() is called and its result dropped before eu1.a is read. The same call-then-read
    // pairing recurs below (ue1 before te1, po1 before oo1, we1 before ve1, nc1 before mc1 and
    // others), and each call stays next to its read.
    fu1.a();
    i = hn3.b(eu1.a);
    ue1.a();
    j = hn3.b(new ho1(su0.e0(module), h, su0.w0(module), te1.a, i));
    // settingsStore, and later extraSource, are wrapped by jn3.b, and the self-reference y1 uses
    // jn3.a. The other module arguments go straight into node constructors.
    k = jn3.b(settingsStore);
    l = hn3.b(new yo1(j, k));
    xo2.a();
    // One executorProvider instance is shared by every node below that takes an executor. xo2.a()
    // is called again before each later use, although this local is never reassigned.
    xo2 executorProvider = wo2.a;
    m = hn3.b(new jo1(l, (tn3) executorProvider));
    n = hn3.b(new zp1(su0.Q(module), this.e));
    o = hn3.b(new qp1(n, su0.Q(module)));
    p = hn3.b(new gu1(i));
    q = hn3.b(new ax1(p, su0.k0(module), this.e));
    xo2.a();
    r = hn3.b(new tp1(o, (tn3) executorProvider, q));
    this.s = hn3.b(new br1(su0.R(module), su0.H(module)));
    xo2.a();
    this.t = new sq1(bindingModule, this.s, (tn3) executorProvider);
    u = new hb1(holder);
    v = new b51(dataSource);
    this.w = hn3.b(new rs1(su0.h0(this.b), v));
    xo2.a();
    this.x = new qs1(this.w, (tn3) executorProvider);
    po1.a();
    y = hn3.b(oo1.a);
    ro1.a();
    z = hn3.b(qo1.a);
    // Two-entry map keyed by the vp2 constants SIGNALS and RENDERER. The argument to ln3.b equals
    // the number of entries added, as it does for the 1-, 8- and 6-entry string maps further down.
    kn3 builder0 = ln3.b(2);
    builder0.b(vp2.SIGNALS, y);
    builder0.b(vp2.RENDERER, z);
    A = builder0.c();
    B = new mp1(j, A);
    xo2.a();
    C = hn3.b(new so1((tn3) executorProvider, B));
    // In each rn3.a(x, y) builder, x equals the number of b() calls and y the number of a() calls.
    // The field types show that b() adds a tn3 of one element and a() adds a tn3 of a whole Set.
    // This builder takes one element and no sets.
    qn3 producerSetBuilder = rn3.a(1, 0);
    xp1.a();
    producerSetBuilder.b(wp1.a);
    D = producerSetBuilder.c();
    E = hn3.b(new hq1(n, D, su0.d0(this.b)));
    qn3 producerSetBuilder0 = rn3.a(1, 0);
    ex1.a();
    producerSetBuilder0.b(dx1.a);
    F = producerSetBuilder0.c();
    G = hn3.b(new hx1(F, p));
    xo2.a();
    H = hn3.b(new vp1(E, (tn3) executorProvider, G));
    xo2.a();
    I = new zq1(bindingModule, this.s, (tn3) executorProvider);
    wx1.a();
    J = hn3.b(vx1.a);
    K = new yx1(J);
    xo2.a();
    L = hn3.b(new lx1(K, (tn3) executorProvider));
    // Two single entries (H and L) and two set sources (C and I) give rn3.a(2, 2). The calls
    // alternate between a and b, but the totals still match the arguments.
    qn3 setBuilder0 = rn3.a(2, 2);
    setBuilder0.a(C);
    setBuilder0.b(H);
    setBuilder0.a(I);
    setBuilder0.b(L);
    M = setBuilder0.c();
    // M feeds N, and N together with the executor and an su0 value builds O. O is taken later by
    // S, J0, B1, D1, K1, S1 and g2.
    N = new fq2(M);
    xo2.a();
    O = hn3.b(new eq2(executorProvider, su0.r0(this.b), N));
    // P is a second Context source, built from dataSource and d. Q derives an ApplicationInfo from
    // P, and R a PackageInfo from P and Q, so these three must keep this order.
    P = hn3.b(new x41(dataSource, d));
    Q = new wt1(P);
    R = hn3.b(new bu1(P, Q));
    S = hn3.b(new ut1(O, P));
    // T comes from the config module, like d and e, and is later shared by J0, M0, N0, T0, l1 and
    // m1.
    T = new dn2(configModule, su0.b0(this.b));
    // U and V both read su0.d0. V wraps U and is the input to W and to the clock-module entries
    // R0, T1, j2, o2, t2 and z2.
    U = hn3.b(new z21(su0.d0(this.b), this.e, v));
    V = hn3.b(new b31(su0.d0(this.b), U));
    W = new z41(dataSource, V);
    X = new y82(W, su0.v0(this.b), V, f, v);
    Y = new y72(su0.K(this.b), v, d, su0.b0(this.b));
    Z = new q72(su0.d0(this.b), v);
    qn3 setBuilder1 = rn3.a(1, 0);
    we1.a();
    // stringProvider is read once and reused as the only member of a0 and as an argument to w0,
    // C0, E0 and g1.
    we1 stringProvider = ve1.a;
    setBuilder1.b(stringProvider);
    a0 = setBuilder1.c();
    xo2.a();
    b0 = new lb2(executorProvider, d, a0);
    xo2.a();
    c0 = new i82(executorProvider, su0.S(this.b), su0.F(this.b), su0.G(this.b));
    xo2.a();
    d0 = new ba2(P, executorProvider);
    e0 = new b82(a0);
    f0 = new y41(dataSource);
    xo2.a();
    g0 = new ub2(executorProvider, f0);
    xo2.a();
    h0 = new x92(d, executorProvider);
    i0 = new pb2(Q, R);
    j0 = new zc2(k);
    xo2.a();
    k0 = new m82(executorProvider, v, su0.w0(this.b), this.e);
    xo2.a();
    l0 = new c92(executorProvider, d);
    xo2.a();
    m0 = hn3.b(new tt1(su0.g0(this.b), d, executorProvider));
    xo2.a();
    n0 = new u72(m0, (tn3) executorProvider);
    xo2.a();
    o0 = new wc2(executorProvider, d, su0.w0(this.b));
    xo2.a();
    p0 = new rd2(executorProvider, d);
    xo2.a();
    q0 = new wa2(executorProvider);
    xo2.a();
    r0 = new sc2(su0.s0(this.b), executorProvider, d);
    xo2.a();
    s0 = new fa2(executorProvider);
    xo2.a();
    t0 = new ab2(executorProvider, su0.n0(this.b));
    xo2.a();
    u0 = new r82((tn3) executorProvider, su0.b0(this.b));
    v0 = hn3.b(new d52(su0.S(this.b)));
    xo2.a();
    we1.a();
    w0 =
        new gc2(
            executorProvider,
            su0.r0(this.b),
            stringProvider,
            su0.y0(this.b),
            P,
            v,
            v0,
            su0.S(this.b));
    xo2.a();
    x0 = new dd2(executorProvider, d);
    y0 = jn3.b(extraSource);
    z0 = new j92(y0);
    au1.a();
    A0 = hn3.b(zt1.a);
    B0 = new xb2(i, A0);
    xo2.a();
    we1.a();
    C0 = new q92(executorProvider, su0.N(this.b), v, stringProvider);
    xo2.a();
    D0 = new sa2(executorProvider, su0.h0(this.b));
    xo2.a();
    we1.a();
    E0 = new nc2(executorProvider, su0.r0(this.b), stringProvider, P, v, su0.H(this.b));
    xo2.a();
    F0 = new ja2(executorProvider, v);
    G0 = new v82(d);
    // Thirty-two single entries, counted by the first argument. They are the local nodes X through
    // G0, except a0, f0, m0, v0, y0 and A0, which serve as inputs to other entries, plus su0.K and
    // su0.J taken directly from the module. su0.K also feeds Y above.
    qn3 setBuilder2 = rn3.a(32, 0);
    setBuilder2.b(X);
    setBuilder2.b(Y);
    setBuilder2.b(Z);
    setBuilder2.b(b0);
    setBuilder2.b(c0);
    setBuilder2.b(d0);
    setBuilder2.b(e0);
    setBuilder2.b(g0);
    setBuilder2.b(h0);
    setBuilder2.b(i0);
    setBuilder2.b(j0);
    setBuilder2.b(k0);
    setBuilder2.b(l0);
    setBuilder2.b(n0);
    setBuilder2.b(o0);
    setBuilder2.b(su0.K(this.b));
    setBuilder2.b(p0);
    setBuilder2.b(su0.J(this.b));
    setBuilder2.b(q0);
    setBuilder2.b(r0);
    setBuilder2.b(s0);
    setBuilder2.b(t0);
    setBuilder2.b(u0);
    setBuilder2.b(w0);
    setBuilder2.b(x0);
    setBuilder2.b(z0);
    setBuilder2.b(B0);
    setBuilder2.b(C0);
    setBuilder2.b(D0);
    setBuilder2.b(E0);
    setBuilder2.b(F0);
    setBuilder2.b(G0);
    H0 = setBuilder2.c();
    xo2.a();
    // I0 pairs the executor with the 32-entry set H0. Its id2<Bundle> result is one of J0's
    // inputs.
    I0 = new jd2<>((tn3) executorProvider, H0);
    yt1.a();
    // J0 takes ten inputs: O, Q, R, S, T, h, i, I0, an su0 value and xt1.a. It is reused by M0 and
    // by g2.
    J0 =
        new r41(
            O,
            su0.w0(this.b),
            Q,
            h,
            xt1.a,
            R,
            S,
            T,
            i,
            I0);
    K0 = new nx1(d);
    L0 = new rx1(K0, su0.X(this.b));
    M0 =
        new cy1(
            d,
            J0,
            J,
            L0,
            T);
    // N0 is shared by O0 and F2, and each pairs it with the executor for a different element type,
    // n51 and a71.
    N0 = hn3.b(new tx1(M0, T));
    xo2.a();
    O0 = hn3.b(new jx1(N0, (tn3) executorProvider));
    // Five single sources and two set sources of sc1<n51>, matching rn3.a(5, 2). They become P0
    // and then Q0, which b() returns and S1 also takes.
    qn3 setBuilder = rn3.a(5, 2);
    setBuilder.b(g);
    setBuilder.b(m);
    setBuilder.b(r);
    setBuilder.a(this.t);
    setBuilder.a(u);
    setBuilder.b(this.x);
    setBuilder.b(O0);
    P0 = setBuilder.c();
    Q0 = hn3.b(new bb1(holder, P0));
    // R0 through a1 repeat the n51 pattern for h81: a clock entry from V, an entry from l, a
    // render-module entry, an entry from o and q, binding and holder sets, an entry from w, and a1
    // built from Z0.
    R0 = new x21(clockModule, V);
    xo2.a();
    S0 = hn3.b(new no1(l, (tn3) executorProvider));
    T0 = hn3.b(new d41(d, v, su0.w0(this.b), T, su0.F(this.b)));
    U0 = hn3.b(new f41(renderModule, T0));
    xo2.a();
    V0 = hn3.b(new rp1(o, (tn3) executorProvider, q));
    xo2.a();
    W0 = new vq1(bindingModule, this.s, (tn3) executorProvider);
    X0 = new qb1(holder);
    xo2.a();
    Y0 = new ps1(this.w, (tn3) executorProvider);
    Z0 = new iv1(d, su0.s0(this.b));
    xo2.a();
    this.a1 = hn3.b(new vt1(Z0, (tn3) executorProvider));
    // Six single entries and two sets, matching rn3.a(6, 2). b1 becomes c1, which both g1 and f2
    // take.
    qn3 bindingSetBuilder = rn3.a(6, 2);
    bindingSetBuilder.b(R0);
    bindingSetBuilder.b(S0);
    bindingSetBuilder.b(U0);
    bindingSetBuilder.b(V0);
    bindingSetBuilder.a(W0);
    bindingSetBuilder.a(X0);
    bindingSetBuilder.b(Y0);
    bindingSetBuilder.b(this.a1);
    b1 = bindingSetBuilder.c();
    c1 = new g81(b1);
    xo2.a();
    d1 = hn3.b(new sp1(o, (tn3) executorProvider, q));
    // One-element l81 set built only from d1, then wrapped by f1 for g1.
    qn3 singleBindingSetBuilder = rn3.a(1, 0);
    singleBindingSetBuilder.b(d1);
    e1 = singleBindingSetBuilder.c();
    f1 = new k81(e1);
    xo2.a();
    we1.a();
    g1 =
        new uu1(
            su0.H(this.b),
            d,
            su0.w0(this.b),
            v,
            (tn3) executorProvider,
            stringProvider,
            c1,
            f1);
    h1 = new rw0(su0.I(this.b));
    // s1 receives this one-key map i1 and the eight-key map r1 as separate arguments, because
    // their value types (cw0 and bw0) differ.
    kn3 npaMapBuilder = ln3.b(1);
    npaMapBuilder.b("setAppMeasurementNPA", h1);
    i1 = npaMapBuilder.c();
    j1 = new tw0(P);
    k1 = new pw0(su0.n0(this.b));
    l1 = hn3.b(new ew0(T));
    m1 = new gw0(T);
    n1 = new nw0(d);
    o1 = new iw0(su0.h0(this.b));
    p1 = new vw0(su0.h0(this.b));
    q1 = new lw0(su0.h0(this.b));
    // Eight keys, matching ln3.b(8). Only l1 among these entries is wrapped by hn3.b. l1 and m1
    // both come from T, while o1, p1 and q1 share su0.h0.
    kn3 settingMapBuilder = ln3.b(8);
    settingMapBuilder.b("setCookie", j1);
    settingMapBuilder.b("setRenderInBrowser", k1);
    settingMapBuilder.b("contentUrlOptedOutSetting", l1);
    settingMapBuilder.b("contentVerticalOptedOutSetting", m1);
    settingMapBuilder.b("setAppMeasurementConsentConfig", n1);
    settingMapBuilder.b("setInspectorGesture", o1);
    settingMapBuilder.b("setTestMode", p1);
    settingMapBuilder.b("setPolicyViolations", q1);
    r1 = settingMapBuilder.c();
    s1 = new aw0(i1, r1);
    t1 = new t22(su0.T(this.b), su0.M(this.b), su0.P(this.b), su0.k0(this.b));
    lz1.a();
    u1 = hn3.b(jz1.a);
    // v1 combines the holder, t1 and u1 with two su0 values. It feeds x1 and S1, and u1 is also
    // passed on its own to S1 and g2.
    v1 = hn3.b(new xb1(holder, su0.d0(this.b), t1, u1, su0.z0(this.b)));
    w1 = new a51(dataSource);
    x1 =
        hn3.b(
            new pr2(
                v1,
                su0.w0(this.b),
                W,
                su0.v0(this.b),
                P,
                w1,
                su0.d0(this.b),
                su0.g0(this.b)));
    // y1 wraps the self-reference c, so z1, C1, H1, J1 and L1 each receive this component.
    y1 = jn3.a(c);
    z1 = new q12(P, y1);
    A1 = new y32(v0);
    B1 = new xe1(O, su0.j0(this.b), z1, A1);
    xo2.a();
    C1 = new n12(P, su0.w0(this.b), y1, (tn3) executorProvider);
    D1 = new f42<>(O, su0.j0(this.b), su0.l0(this.b), C1);
    E1 = hn3.b(new pz(d, su0.r0(this.b), su0.f0(this.b)));
    F1 = new m41(su0.p0(this.b));
    lv0.a();
    G1 =
        hn3.b(
            new mn1(
                lv0.a,
                P,
                su0.g0(this.b),
                E1,
                su0.w0(this.b),
                su0.a0(this.b),
                j,
                F1));
    x40.a();
    H1 = new i12(P, su0.w0(this.b), v, su0.L(this.b), y1, G1, w40.a);
    I1 = new u42(listenerFactory);
    J1 = new b52(P, y1);
    K1 = new s42<>(O, su0.j0(this.b), I1, J1);
    L1 = new u02(P, su0.L(this.b), y1, su0.n0(this.b));
    M1 = new c51(dataSource);
    N1 = new v42(listenerFactory);
    O1 = new tb1(holder);
    P1 = new n22(su0.H(this.b), M1, N1, O1);
    // Six named entries, matching ln3.b(6). B1, D1 and K1 all share O and su0.j0. K1's listener
    // comes from listenerFactory through I1, and P1 uses N1, a second wrapper of the same factory.
    kn3 rendererMapBuilder = ln3.b(6);
    rendererMapBuilder.b("RtbRendererInterstitial", B1);
    rendererMapBuilder.b("ThirdPartyRenderer", D1);
    rendererMapBuilder.b("FirstPartyRenderer", H1);
    rendererMapBuilder.b("CustomRenderer", K1);
    rendererMapBuilder.b("CustomTabsRenderer", L1);
    rendererMapBuilder.b("RecursiveRenderer", P1);
    Q1 = rendererMapBuilder.c();
    R1 = hn3.b(new p11<>(Q1));
    xo2.a();
    // S1 joins O, v1, Q0, x1, R1, u1, the executor and two su0 values. It is one of g2's inputs.
    S1 =
        new x22<>(
            O,
            v1,
            Q0,
            x1,
            su0.z0(this.b),
            R1,
            (tn3) executorProvider,
            su0.r0(this.b),
            u1);
    T1 = new y21(clockModule, V);
    xo2.a();
    U1 = hn3.b(new lo1(l, (tn3) executorProvider));
    // Two single ua1 entries, one from the clock module and one from l, matching rn3.a(2, 0). W1
    // wraps the resulting set.
    qn3 pairSetBuilder = rn3.a(2, 0);
    pairSetBuilder.b(T1);
    pairSetBuilder.b(U1);
    V1 = pairSetBuilder.c();
    W1 = hn3.b(new ta1(V1));
    // X1 is built from a literal null argument and passed to g2 as is.
    X1 = jn3.b(null);
    Y1 = new fv1(su0.e0(this.b));
    ct0.a();
    zs0.a();
    // Z1 is shared by a2 and c2, so both see the same qw1 node built from five su0 values and two
    // singletons.
    Z1 =
        new qw1(
            su0.e0(this.b),
            su0.L(this.b),
            ct0.a,
            su0.u0(this.b),
            su0.i0(this.b),
            su0.c0(this.b),
            zs0.a);
    xo2.a();
    this.a2 = new zv1(executorProvider, Y1, Z1);
    b2 = new du1(P);
    cp2.a();
    xo2.a();
    c2 = new pt1(bp2.a, executorProvider, b2, Z1);
    xo2.a();
    d2 = new ou1(v, c2, executorProvider, su0.r0(this.b), J);
    // One-entry builder holding only d2. The resulting map e2 goes into f2 together with the
    // executor and c1.
    mn3 providerMapBuilder = nn3.b(1);
    providerMapBuilder.b(d2);
    e2 = providerMapBuilder.c();
    xo2.a();
    f2 = new mv1(e2, executorProvider, c1);
    xo2.a();
    // g2 is the widest node, joining twelve inputs from across the graph: g1, v, O, s1, S1, W1,
    // X1, a2, J0, f2, u1 and the executor. a() reads it.
    g2 =
        hn3.b(
            new q21<>(
                g1,
                v,
                O,
                s1,
                S1,
                W1,
                X1,
                this.a2,
                J0,
                (tn3) executorProvider,
                f2,
                u1));
    xo2.a();
    // Most fields from here on are not used again inside the constructor. The static accessors
    // expose them, grouped by element type: g61 (h2, i2), k51 (j2, k2, l2, n2), f61 (o2 to r2), us
    // (t2 to w2) and a71 (z2 to F2).
    h2 = new tq1(bindingModule, this.s, (tn3) executorProvider);
    i2 = new cb1(holder);
    j2 = new u21(clockModule, V);
    xo2.a();
    k2 = new rq1(bindingModule, this.s, (tn3) executorProvider);
    l2 = new kb1(holder);
    nc1.a();
    m2 = hn3.b(mc1.a);
    n2 = new se1(m2);
    o2 = new v21(clockModule, V);
    xo2.a();
    p2 = hn3.b(new ko1(l, (tn3) executorProvider));
    xo2.a();
    q2 = new yq1(bindingModule, this.s, (tn3) executorProvider);
    r2 = new jb1(holder);
    s2 = new pb1(holder);
    t2 = new t21(clockModule, V);
    xo2.a();
    u2 = hn3.b(new io1(l, (tn3) executorProvider));
    xo2.a();
    v2 = new xq1(bindingModule, this.s, (tn3) executorProvider);
    w2 = new gb1(holder);
    x2 = new vb1(holder);
    y2 = new sb1(holder);
    z2 = hn3.b(new w21(clockModule, V));
    xo2.a();
    A2 = hn3.b(new mo1(l, (tn3) executorProvider));
    xo2.a();
    B2 = hn3.b(new up1(o, (tn3) executorProvider, q));
    xo2.a();
    C2 = new uq1(bindingModule, this.s, (tn3) executorProvider);
    D2 = new lb1(holder);
    E2 = new db1(holder);
    xo2.a();
    F2 = hn3.b(new kx1(N0, (tn3) executorProvider));
    xo2.a();
    G2 = new wq1(bindingModule, this.s, (tn3) executorProvider);
    H2 = new rb1(holder);
    // Only two set sources, G2 and H2, hence rn3.a(0, 2). J2 wraps the resulting set I2.
    qn3 mergedSetBuilder = rn3.a(0, 2);
    mergedSetBuilder.a(G2);
    mergedSetBuilder.a(H2);
    I2 = mergedSetBuilder.c();
    J2 = hn3.b(new la1(I2));
    K2 = new eb1(holder);
    L2 = new yb1(holder);
    M2 = new ib1(holder);
    N2 = new nb1(holder);
    // One set source, N2. P2 wraps O2, and only P2 has an accessor (w).
    qn3 collectedSetBuilder = rn3.a(0, 1);
    collectedSetBuilder.a(N2);
    O2 = collectedSetBuilder.c();
    P2 = hn3.b(new h71(O2));
    // Q2 and R2 are the last holder-based fields. o() and N() return them.
    Q2 = new ub1(holder);
    R2 = new fb1(holder);
  }

  /**
   * Builds a new sc1 on every call from the l() result of w and the zk0.a executor, not
   * executorProvider. on3.b(executor) is called first and its result is ignored. The x field wraps
   * the same w with executorProvider through qs1 instead.
   */
  public static sc1 v(gu0 component) {
    ns1 listener = component.w.l();
    a53 executor = zk0.a;
    on3.b(executor);
    return new sc1<>(listener, executor);
  }

  /**
   * Returns g2.l(). The twelve inputs that g2 depends on are all assigned before it in the
   * constructor.
   */
  @Override
  public final p21<td1> a() {
    return g2.l();
  }

  /**
   * Returns Q0.l(). Q0 rests on the holder and the seven n51 sources gathered in P0.
   */
  @Override
  public final m51 b() {
    return Q0.l();
  }

  /**
   * Creates a new eu0 on every call and caches nothing. Each eu0 receives this component's module
   * b and self-reference c along with the two modules passed to this call.
   */
  @Override
  public final ud1 c(b21 requestModule, yd1 adModule) {
    return new eu0(this.b, c, requestModule, adModule);
  }

  /**
   * Like most static accessors here, it returns the field itself rather than its l() result, so
   * the caller decides when to read it.
   */
  public static tn3 A(gu0 component) {
    return component.h2;
  }

  public static tn3 B(gu0 component) {
    return component.C2;
  }

  public static tn3 C(gu0 component) {
    return component.v2;
  }

  public static tn3 D(gu0 component) {
    return component.q2;
  }

  public static tn3 E(gu0 component) {
    return component.t2;
  }

  public static tn3 F(gu0 component) {
    return component.j2;
  }

  public static tn3 G(gu0 component) {
    return component.o2;
  }

  public static tn3 H(gu0 component) {
    return component.z2;
  }

  /**
   * E1 is also one of G1's inputs, so callers of I() share it with the FirstPartyRenderer chain.
   */
  public static tn3 I(gu0 component) {
    return component.E1;
  }

  public static tn3 J(gu0 component) {
    return component.n2;
  }

  public static tn3 K(gu0 component) {
    return component.i2;
  }

  public static tn3 L(gu0 component) {
    return component.E2;
  }

  public static tn3 M(gu0 component) {
    return component.K2;
  }

  public static tn3 N(gu0 component) {
    return component.R2;
  }

  /**
   * Returns d, the Context built from the config module, not P, the dataSource-based Context that
   * e() returns.
   */
  public static tn3 O(gu0 component) {
    return component.d;
  }

  public static tn3 P(gu0 component) {
    return component.u2;
  }

  public static tn3 Q(gu0 component) {
    return component.p2;
  }

  public static tn3 d(gu0 component) {
    return component.A2;
  }

  public static tn3 e(gu0 component) {
    return component.P;
  }

  public static tn3 f(gu0 component) {
    return component.B2;
  }

  public static tn3 g(gu0 component) {
    return component.w2;
  }

  public static tn3 h(gu0 component) {
    return component.M2;
  }

  public static tn3 i(gu0 component) {
    return component.r2;
  }

  public static tn3 j(gu0 component) {
    return component.l2;
  }

  public static tn3 k(gu0 component) {
    return component.D2;
  }

  public static tn3 l(gu0 component) {
    return component.s2;
  }

  public static tn3 m(gu0 component) {
    return component.y2;
  }

  public static tn3 n(gu0 component) {
    return component.F2;
  }

  public static tn3 o(gu0 component) {
    return component.Q2;
  }

  public static tn3 p(gu0 component) {
    return component.x2;
  }

  /**
   * i is the hn3-wrapped eu1.a value that also feeds j, p, B0 and J0.
   */
  public static tn3 q(gu0 component) {
    return component.i;
  }

  /**
   * v, built from dataSource, is one of the most widely shared inputs in the constructor.
   */
  public static tn3 r(gu0 component) {
    return component.v;
  }

  public static tn3 s(gu0 component) {
    return component.L2;
  }

  /**
   * x1 is the pr2 node built from v1, W, P, w1 and four su0 values.
   */
  public static tn3 t(gu0 component) {
    return component.x1;
  }

  /**
   * Unlike the other accessors, it returns the holder object itself rather than a tn3. It is the
   * same object passed as the holder constructor argument.
   */
  public static ab1 u(gu0 component) {
    return component.a;
  }

  /**
   * P2 is the only exposed form of the N2 set source.
   */
  public static tn3 w(gu0 component) {
    return component.P2;
  }

  /**
   * u1 is the same value that v1, S1 and g2 take.
   */
  public static tn3 x(gu0 component) {
    return component.u1;
  }

  /**
   * J2 wraps the set built from G2 and H2; neither source has its own accessor.
   */
  public static tn3 y(gu0 component) {
    return component.J2;
  }

  /**
   * k2 is the binding-module set source for k51, built like the other binding-module set sources
   * from bindingModule, s and the executor.
   */
  public static tn3 z(gu0 component) {
    return component.k2;
  }
}
