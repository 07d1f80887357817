/*
 * Builds and holds an object graph on top of a parent su0 module. The constructor turns that
 * module and ten further modules and sources into about two hundred tn3 providers, each created
 * from providers assigned before it. Many single providers are gathered by rn3 and ln3 builders
 * into sets and string-keyed maps: 32 signal sources go into K0, eight setting handlers into u1
 * and four named renderers into R1. The overridden methods a(), b(), c() and l() return values
 * drawn from the data source, the executor holder, T0 and h2. d() creates a child lu0, and the
 * static accessors expose single providers of a given instance to other code.
 */
package d.g.b.b.g.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.Map;
import java.util.Set;

/**
 * Every field is final and is assigned once in the constructor, so the wiring between providers is
 * fixed once construction ends.
 */
public final class ou0 extends sm1 {
    /**
     * Refers to this same instance, so B1 can wrap it with jn3.a and d() can hand it to each new
     * lu0.
     */
    public final ou0 self = this;
    /**
     * The parent module; every su0.xx(...) call in the constructor reads one of its providers
     * through this reference.
     */
    public final su0 c;
    /**
     * The raw data source; a() reads it directly, and j, R, Y, i0, z1 and O1 are each built from
     * it.
     */
    public final w41 a;
    /**
     * Executor holder; b() delegates to it, B() returns it, and about twenty listener providers,
     * such as x, a1, j2 and S2, are built from it alone.
     */
    public final ab1 b;
    /**
     * Context provider built from cookieModule and the parent's e0 provider; i, R, q1 and many
     * signal sources take it as input.
     */
    public final tn3<Context> e;
    public final tn3<bk0> f;
    public final tn3<an2> g;
    public final tn3<sc1<n51>> h;
    public final tn3<String> i;
    /**
     * Built from the data source alone and passed to many later factories, such as k, W, c0 and
     * several signal sources.
     */
    public final tn3<bm2> j;
    public final tn3<fp> k;
    public final tn3<String> l;
    public final tn3<yo> m;
    public final tn3<dj2> n;
    public final tn3<xo1> o;
    public final tn3<sc1<n51>> p;
    public final tn3<yp1> q;
    public final tn3<pp1> r;
    public final tn3<lq2> s;
    public final tn3<zw1> t;
    public final tn3<sc1<n51>> u;
    public final tn3<ar1> v;
    public final tn3<Set<sc1<n51>>> w;
    public final tn3<Set<sc1<n51>>> x;
    public final tn3<ns1> y;
    public final tn3<sc1<n51>> z;
    public final tn3<kp1> A;
    public final tn3<kp1> B;
    /**
     * Map keyed by the two vp2 stages SIGNALS and RENDERER; mp1 at D pairs it with m.
     */
    public final tn3<Map<vp2, kp1>> C;
    public final tn3<lp1> D;
    public final tn3<Set<sc1<dq2>>> E;
    public final tn3 F;
    public final tn3<gq1> G;
    public final tn3 H;
    public final tn3<gx1> I;
    public final tn3<sc1<dq2>> J;
    public final tn3<Set<sc1<dq2>>> K;
    public final tn3<ux1> L;
    public final tn3<xx1> M;
    public final tn3<sc1<dq2>> N;
    public final tn3<Set<sc1<dq2>>> O;
    public final tn3 P;
    public final tn3<cq2> Q;
    public final tn3<Context> R;
    public final tn3<ApplicationInfo> S;
    public final tn3<PackageInfo> T;
    public final tn3<z43<String>> U;
    public final tn3<d.g.b.b.a.x.b.o1> V;
    public final tn3<sj0> W;
    public final tn3<a31> X;
    public final tn3<String> Y;
    public final tn3<x82> Z;
    public final tn3<w72> a0;
    public final tn3<n72> b0;
    public final tn3<String> c0;
    public final tn3<Set<String>> d0;
    public final tn3<jb2> e0;
    public final tn3<d82> f0;
    public final tn3<z92> g0;
    public final tn3 h0;
    public final tn3<Bundle> i0;
    public final tn3<sb2> j0;
    public final tn3<w92> k0;
    public final tn3<ob2> l0;
    public final tn3<yc2> m0;
    public final tn3<k82> n0;
    public final tn3<a92> o0;
    public final tn3<z43<String>> p0;
    public final tn3<t72> q0;
    public final tn3<uc2> r0;
    public final tn3<qd2> s0;
    public final tn3<ua2> t0;
    public final tn3<pc2> u0;
    public final tn3<da2> v0;
    public final tn3<ya2> w0;
    public final tn3<q82> x0;
    public final tn3<c52> y0;
    public final tn3<ec2> z0;
    public final tn3<cd2> A0;
    public final tn3<ei2> B0;
    public final tn3<i92> C0;
    public final tn3<String> D0;
    public final tn3<vb2> E0;
    public final tn3<n92> F0;
    public final tn3<qa2> G0;
    public final tn3<lc2> H0;
    public final tn3<ha2> I0;
    public final tn3<t82> J0;
    /**
     * The 32-member set of signal sources that L0 wraps for M0.
     */
    public final tn3<Set<fd2<? extends ed2<Bundle>>>> K0;
    public final tn3<id2<Bundle>> L0;
    public final tn3<q41> M0;
    public final tn3<mx1> N0;
    public final tn3<qx1> O0;
    public final tn3<by1> P0;
    public final tn3<sx1> Q0;
    public final tn3<sc1<n51>> R0;
    public final tn3<Set<sc1<n51>>> S0;
    public final tn3<m51> T0;
    public final tn3<sc1<h81>> U0;
    public final tn3<sc1<h81>> V0;
    public final tn3<c41> W0;
    public final tn3<sc1<h81>> X0;
    public final tn3<sc1<h81>> Y0;
    public final tn3<Set<sc1<h81>>> Z0;
    public final tn3<Set<sc1<h81>>> a1;
    public final tn3<sc1<h81>> b1;
    public final tn3 c1;
    public final tn3<sc1<h81>> d1;
    public final tn3<Set<sc1<h81>>> e1;
    public final tn3<f81> f1;
    public final tn3<sc1<l81>> g1;
    public final tn3<Set<sc1<l81>>> h1;
    public final tn3<j81> i1;
    public final tn3<tu1> j1;
    public final tn3 k1;
    public final tn3<Map<String, cw0>> l1;
    public final tn3<sw0> m1;
    public final tn3<ow0> n1;
    public final tn3<dw0> o1;
    public final tn3<fw0> p1;
    public final tn3<mw0> q1;
    public final tn3<hw0> r1;
    public final tn3<uw0> s1;
    public final tn3<jw0> t1;
    public final tn3<Map<String, bw0>> u1;
    public final tn3<zv0> v1;
    public final tn3<s22> w1;
    public final tn3<iz1> x1;
    public final tn3<r22> y1;
    public final tn3<xl2> z1;
    public final tn3<or2> A1;
    /**
     * A provider of this component itself; C1, E1, H1 and N1 each receive it.
     */
    public final tn3<sm1> B1;
    public final tn3<v32> C1;
    public final tn3<e42<nm1, rm2, b12>> D1;
    public final tn3<z22> E1;
    public final tn3<e42<nm1, rm2, a12>> F1;
    public final tn3<dz1<nm1>> G1;
    public final tn3<c32> H1;
    public final tn3<x32> I1;
    public final tn3<dz1<nm1>> J1;
    public final tn3<oz> K1;
    public final tn3<b81> L1;
    public final tn3<kn1> M1;
    public final tn3<p32> N1;
    public final tn3<v41> O1;
    public final tn3<ab1> P1;
    public final tn3<o22> Q1;
    /**
     * Renderer providers keyed by name; p11 at S1 wraps the whole map.
     */
    public final tn3<Map<String, dz1<nm1>>> R1;
    public final tn3<n11<nm1>> S1;
    public final tn3<w22<nm1>> T1;
    public final tn3<sc1<ua1>> U1;
    public final tn3<sc1<ua1>> V1;
    public final tn3<Set<sc1<ua1>>> W1;
    public final tn3<sa1> X1;
    public final tn3<vl2> Y1;
    public final tn3<ev1> Z1;
    public final tn3<pw1> a2;
    public final tn3<yv1> b2;
    public final tn3<wu1> c2;
    public final tn3<ot1> d2;
    public final tn3<nu1> e2;
    public final tn3<Map<String, tn3<nv1>>> f2;
    public final tn3<lv1> g2;
    public final tn3<p21<nm1>> h2;
    public final tn3<Set<sc1<g61>>> i2;
    public final tn3<Set<sc1<g61>>> j2;
    public final tn3<sc1<k51>> k2;
    public final tn3<Set<sc1<k51>>> l2;
    public final tn3<Set<sc1<k51>>> m2;
    public final tn3<lc1> n2;
    public final tn3<sc1<k51>> o2;
    public final tn3<sc1<f61>> p2;
    public final tn3<sc1<f61>> q2;
    public final tn3<Set<sc1<f61>>> r2;
    public final tn3<Set<sc1<f61>>> s2;
    public final tn3<Set<sc1<y71>>> t2;
    public final tn3<sc1<us>> u2;
    public final tn3<sc1<us>> v2;
    public final tn3<Set<sc1<us>>> w2;
    public final tn3<Set<sc1<us>>> x2;
    public final tn3<Set<sc1<ed1>>> y2;
    public final tn3<Set<sc1<ad1>>> z2;
    public final tn3<sc1<a71>> A2;
    public final tn3<sc1<a71>> B2;
    public final tn3<sc1<a71>> C2;
    public final tn3<Set<sc1<a71>>> D2;
    public final tn3<Set<sc1<a71>>> E2;
    public final tn3<Set<sc1<a71>>> F2;
    public final tn3<sc1<a71>> G2;
    public final tn3<Set<sc1<ad>>> H2;
    public final tn3<Set<sc1<ad>>> I2;
    public final tn3<Set<sc1<ad>>> J2;
    public final tn3<ka1> K2;
    public final tn3<Set<sc1<d.g.b.b.a.x.a.q>>> L2;
    public final tn3<Set<sc1<d.g.b.b.a.s.a>>> M2;
    public final tn3<Set<sc1<b61>>> N2;
    public final tn3<Set<sc1<du2>>> O2;
    public final tn3<Set<sc1<du2>>> P2;
    public final tn3<g71> Q2;
    public final tn3<Set<sc1<dm>>> R2;
    public final tn3<Set<sc1<da1>>> S2;

    // Wires every provider of this component from the parent component and the given modules.
    public ou0(su0 module, s21 timerModule, ym2 configModule, e41 contextModule, qq1 signalModule, ab1 executorHolder, w41 dataSource, cn2 cookieModule, vl2 versionModule, dj2 settingsStore, ei2 identityModule) {
        this.c = module;
        this.a = dataSource;
        this.b = executorHolder;
        // e and f both come from cookieModule plus a parent provider; g joins them, and h joins
        // configModule with g.
        this.e = new en2(cookieModule, su0.e0(module));
        f = new fn2(cookieModule, su0.b0(module));
        g = hn3.b(new bn2(this.e, f));
        h = new zm2(configModule, g);
        i = new cu1(this.e);
        j = new b51(dataSource);
        k = new vm1(j);
        fu1.a();
        l = hn3.b(eu1.a);
        // m combines parent providers with i, k and l; o then adds the settings store, and six
        // later providers (p, V0, V1, q2, v2, B2) are each built from o.
        m = hn3.b(new ho1(su0.e0(module), i, su0.w0(module), k, l));
        n = jn3.b(settingsStore);
        o = hn3.b(new yo1(m, n));
        xo2.a();
        // Read once here; this one instance is passed to dozens of later factories, so all of them
        // share it.
        xo2 sharedFactory = wo2.a;
        p = hn3.b(new jo1(o, (tn3) sharedFactory));
        q = hn3.b(new zp1(su0.Q(module), f));
        r = hn3.b(new qp1(q, su0.Q(module)));
        this.s = hn3.b(new gu1(l));
        t = hn3.b(new ax1(this.s, su0.k0(module), f));
        xo2.a();
        u = hn3.b(new tp1(r, (tn3) sharedFactory, t));
        v = hn3.b(new br1(su0.R(module), su0.H(module)));
        xo2.a();
        // The signalModule and v pair gives w here and, through separate factories, K, Z0, i2, l2,
        // r2, w2, D2 and H2.
        w = new sq1(signalModule, v, (tn3) sharedFactory);
        this.x = new hb1(executorHolder);
        y = hn3.b(new rs1(su0.h0(this.c), j));
        xo2.a();
        z = new qs1(y, (tn3) sharedFactory);
        po1.a();
        A = hn3.b(oo1.a);
        ro1.a();
        B = hn3.b(qo1.a);
        // The size 2 matches the two entries put next; if you add a stage, raise the size with it.
        kn3 stageMapBuilder = ln3.b(2);
        stageMapBuilder.b(vp2.SIGNALS, A);
        stageMapBuilder.b(vp2.RENDERER, B);
        C = stageMapBuilder.c();
        D = new mp1(m, C);
        xo2.a();
        E = hn3.b(new so1((tn3) sharedFactory, D));
        // The two counts given to rn3.a match the calls that follow: the first is the number of b
        // calls, each adding one provider, and the second is the number of a calls, each adding a
        // provider of a whole set. This builder has one single entry and no set entries.
        qn3 taskSetBuilder = rn3.a(1, 0);
        xp1.a();
        taskSetBuilder.b(wp1.a);
        F = taskSetBuilder.c();
        G = hn3.b(new hq1(q, F, su0.d0(this.c)));
        qn3 trackerSetBuilder = rn3.a(1, 0);
        ex1.a();
        trackerSetBuilder.b(dx1.a);
        H = trackerSetBuilder.c();
        I = hn3.b(new hx1(H, this.s));
        xo2.a();
        J = hn3.b(new vp1(G, (tn3) sharedFactory, I));
        xo2.a();
        K = new zq1(signalModule, v, (tn3) sharedFactory);
        wx1.a();
        L = hn3.b(vx1.a);
        M = new yx1(L);
        xo2.a();
        N = hn3.b(new lx1(M, (tn3) sharedFactory));
        // Two single entries (J, N) and two set entries (E, K). The resulting O goes through fq2
        // into Q. Q is then passed to U, M0, D1, F1, J1, T1 and h2, so it must be assigned before
        // any of them.
        qn3 listenerSetBuilder = rn3.a(2, 2);
        listenerSetBuilder.a(E);
        listenerSetBuilder.b(J);
        listenerSetBuilder.a(K);
        listenerSetBuilder.b(N);
        O = listenerSetBuilder.c();
        P = new fq2(O);
        xo2.a();
        Q = hn3.b(new eq2(sharedFactory, su0.r0(this.c), P));
        // R joins the data source with e; S and T are derived from R, and R feeds many later
        // providers, including A1, C1 and N1.
        R = hn3.b(new x41(dataSource, this.e));
        S = new wt1(R);
        T = hn3.b(new bu1(R, S));
        U = hn3.b(new ut1(Q, R));
        V = new dn2(cookieModule, su0.b0(this.c));
        W = hn3.b(new z21(su0.d0(this.c), f, j));
        X = hn3.b(new b31(su0.d0(this.c), W));
        Y = new z41(dataSource, X);
        Z = new y82(Y, su0.v0(this.c), X, g, j);
        a0 = new y72(su0.K(this.c), j, this.e, su0.b0(this.c));
        b0 = new q72(su0.d0(this.c), j);
        c0 = new wm1(j);
        // A one-member set holding only c0; e0 and h0 are built from it.
        qn3 stringSetBuilder = rn3.a(1, 0);
        stringSetBuilder.b(c0);
        d0 = stringSetBuilder.c();
        xo2.a();
        e0 = new lb2(sharedFactory, this.e, d0);
        xo2.a();
        f0 = new i82(sharedFactory, su0.S(this.c), su0.F(this.c), su0.G(this.c));
        xo2.a();
        g0 = new ba2(R, sharedFactory);
        h0 = new b82(d0);
        i0 = new y41(dataSource);
        xo2.a();
        j0 = new ub2(sharedFactory, i0);
        xo2.a();
        k0 = new x92(this.e, sharedFactory);
        l0 = new pb2(S, T);
        m0 = new zc2(n);
        xo2.a();
        n0 = new m82(sharedFactory, j, su0.w0(this.c), f);
        xo2.a();
        o0 = new c92(sharedFactory, this.e);
        xo2.a();
        p0 = hn3.b(new tt1(su0.g0(this.c), this.e, sharedFactory));
        xo2.a();
        q0 = new u72(p0, (tn3) sharedFactory);
        xo2.a();
        r0 = new wc2(sharedFactory, this.e, su0.w0(this.c));
        xo2.a();
        s0 = new rd2(sharedFactory, this.e);
        xo2.a();
        t0 = new wa2(sharedFactory);
        xo2.a();
        u0 = new sc2(su0.s0(this.c), sharedFactory, this.e);
        xo2.a();
        v0 = new fa2(sharedFactory);
        xo2.a();
        w0 = new ab2(sharedFactory, su0.n0(this.c));
        xo2.a();
        x0 = new r82((tn3) sharedFactory, su0.b0(this.c));
        y0 = hn3.b(new d52(su0.S(this.c)));
        xo2.a();
        z0 = new gc2(sharedFactory, su0.r0(this.c), c0, su0.y0(this.c), R, j, y0, su0.S(this.c));
        xo2.a();
        A0 = new dd2(sharedFactory, this.e);
        // identityModule is wrapped with jn3.b, the same way the settings store becomes n and
        // versionModule becomes Y1.
        B0 = jn3.b(identityModule);
        C0 = new j92(B0);
        au1.a();
        D0 = hn3.b(zt1.a);
        E0 = new xb2(l, D0);
        xo2.a();
        F0 = new q92(sharedFactory, su0.N(this.c), j, c0);
        xo2.a();
        G0 = new sa2(sharedFactory, su0.h0(this.c));
        xo2.a();
        H0 = new nc2(sharedFactory, su0.r0(this.c), c0, R, j, su0.H(this.c));
        xo2.a();
        I0 = new ja2(sharedFactory, j);
        J0 = new v82(this.e);
        // The first count, 32, equals the b calls below: 30 providers built in this constructor
        // plus su0.K and su0.J taken straight from the parent. To add a source, add its b call and
        // raise this count to match.
        qn3 signalSourceSetBuilder = rn3.a(32, 0);
        signalSourceSetBuilder.b(Z);
        signalSourceSetBuilder.b(a0);
        signalSourceSetBuilder.b(b0);
        signalSourceSetBuilder.b(e0);
        signalSourceSetBuilder.b(f0);
        signalSourceSetBuilder.b(g0);
        signalSourceSetBuilder.b(h0);
        signalSourceSetBuilder.b(j0);
        signalSourceSetBuilder.b(k0);
        signalSourceSetBuilder.b(l0);
        signalSourceSetBuilder.b(m0);
        signalSourceSetBuilder.b(n0);
        signalSourceSetBuilder.b(o0);
        signalSourceSetBuilder.b(q0);
        signalSourceSetBuilder.b(r0);
        signalSourceSetBuilder.b(su0.K(this.c));
        signalSourceSetBuilder.b(s0);
        signalSourceSetBuilder.b(su0.J(this.c));
        signalSourceSetBuilder.b(t0);
        signalSourceSetBuilder.b(u0);
        signalSourceSetBuilder.b(v0);
        signalSourceSetBuilder.b(w0);
        signalSourceSetBuilder.b(x0);
        signalSourceSetBuilder.b(z0);
        signalSourceSetBuilder.b(A0);
        signalSourceSetBuilder.b(C0);
        signalSourceSetBuilder.b(E0);
        signalSourceSetBuilder.b(F0);
        signalSourceSetBuilder.b(G0);
        signalSourceSetBuilder.b(H0);
        signalSourceSetBuilder.b(I0);
        signalSourceSetBuilder.b(J0);
        K0 = signalSourceSetBuilder.c();
        xo2.a();
        // L0 joins sharedFactory with the 32 sources and is the last of the ten arguments to M0.
        // M0 then feeds both P0 and h2.
        L0 = new jd2<>((tn3) sharedFactory, K0);
        yt1.a();
        M0 = new r41(Q, su0.w0(this.c), S, i, xt1.a, T, U, V, l, L0);
        N0 = new nx1(this.e);
        O0 = new rx1(N0, su0.X(this.c));
        // P0 builds on e, M0, L, O0 and V. Q0 wraps P0, and both R0, a member of S0, and G2,
        // returned by s(), are built from Q0.
        P0 = new cy1(this.e, M0, L, O0, V);
        Q0 = hn3.b(new tx1(P0, V));
        xo2.a();
        R0 = hn3.b(new jx1(Q0, (tn3) sharedFactory));
        // Five single entries (h, p, u, z, R0) and two set entries (w, x). S0 plus executorHolder
        // becomes T0, which c() reads and T1 receives.
        qn3 adListenerSetBuilder = rn3.a(5, 2);
        adListenerSetBuilder.b(h);
        adListenerSetBuilder.b(p);
        adListenerSetBuilder.b(u);
        adListenerSetBuilder.a(w);
        adListenerSetBuilder.a(this.x);
        adListenerSetBuilder.b(z);
        adListenerSetBuilder.b(R0);
        S0 = adListenerSetBuilder.c();
        T0 = hn3.b(new bb1(executorHolder, S0));
        // The timerModule and X pair gives U0 here and, later, U1, k2, p2, u2 and A2.
        U0 = new x21(timerModule, X);
        xo2.a();
        V0 = hn3.b(new no1(o, (tn3) sharedFactory));
        W0 = hn3.b(new d41(this.e, j, su0.w0(this.c), V, su0.F(this.c)));
        X0 = hn3.b(new f41(contextModule, W0));
        xo2.a();
        Y0 = hn3.b(new rp1(r, (tn3) sharedFactory, t));
        xo2.a();
        Z0 = new vq1(signalModule, v, (tn3) sharedFactory);
        this.a1 = new qb1(executorHolder);
        xo2.a();
        b1 = new ps1(y, (tn3) sharedFactory);
        c1 = new iv1(this.e, su0.s0(this.c));
        xo2.a();
        d1 = hn3.b(new vt1(c1, (tn3) sharedFactory));
        // Six single entries and two set entries. Through g81 they become f1, which both j1 and g2
        // take.
        qn3 eventListenerSetBuilder = rn3.a(6, 2);
        eventListenerSetBuilder.b(U0);
        eventListenerSetBuilder.b(V0);
        eventListenerSetBuilder.b(X0);
        eventListenerSetBuilder.b(Y0);
        eventListenerSetBuilder.a(Z0);
        eventListenerSetBuilder.a(this.a1);
        eventListenerSetBuilder.b(b1);
        eventListenerSetBuilder.b(d1);
        e1 = eventListenerSetBuilder.c();
        f1 = new g81(e1);
        xo2.a();
        g1 = hn3.b(new sp1(r, (tn3) sharedFactory, t));
        qn3 loadListenerSetBuilder = rn3.a(1, 0);
        loadListenerSetBuilder.b(g1);
        h1 = loadListenerSetBuilder.c();
        i1 = new k81(h1);
        xo2.a();
        // j1 combines parent providers with f1 for the event listeners and i1 for the single load
        // listener; it is the first argument of h2.
        j1 = new uu1(su0.H(this.c), this.e, su0.w0(this.c), j, (tn3) sharedFactory, c0, f1, i1);
        k1 = new rw0(su0.I(this.c));
        // One-entry map keyed "setAppMeasurementNPA". aw0 at v1 combines it with the eight-entry
        // map u1, and h2 receives v1.
        kn3 npaHandlerMapBuilder = ln3.b(1);
        npaHandlerMapBuilder.b("setAppMeasurementNPA", k1);
        l1 = npaHandlerMapBuilder.c();
        m1 = new tw0(R);
        n1 = new pw0(su0.n0(this.c));
        o1 = hn3.b(new ew0(V));
        p1 = new gw0(V);
        q1 = new nw0(this.e);
        r1 = new iw0(su0.h0(this.c));
        s1 = new vw0(su0.h0(this.c));
        t1 = new lw0(su0.h0(this.c));
        // The size 8 matches the eight string keys below, each bound to a handler built just above
        // from R, e, V or a parent provider.
        kn3 settingHandlerMapBuilder = ln3.b(8);
        settingHandlerMapBuilder.b("setCookie", m1);
        settingHandlerMapBuilder.b("setRenderInBrowser", n1);
        settingHandlerMapBuilder.b("contentUrlOptedOutSetting", o1);
        settingHandlerMapBuilder.b("contentVerticalOptedOutSetting", p1);
        settingHandlerMapBuilder.b("setAppMeasurementConsentConfig", q1);
        settingHandlerMapBuilder.b("setInspectorGesture", r1);
        settingHandlerMapBuilder.b("setTestMode", s1);
        settingHandlerMapBuilder.b("setPolicyViolations", t1);
        u1 = settingHandlerMapBuilder.c();
        v1 = new aw0(l1, u1);
        w1 = new t22(su0.T(this.c), su0.M(this.c), su0.P(this.c), su0.k0(this.c));
        lz1.a();
        x1 = hn3.b(jz1.a);
        // y1 joins executorHolder with w1, x1 and two parent providers. A1 builds on y1 together
        // with Y, R and z1, and T1 takes y1 as well.
        y1 = hn3.b(new xb1(executorHolder, su0.d0(this.c), w1, x1, su0.z0(this.c)));
        z1 = new a51(dataSource);
        A1 = hn3.b(new pr2(y1, su0.w0(this.c), Y, su0.v0(this.c), R, z1, su0.d0(this.c), su0.g0(this.c)));
        // This component is wrapped while the constructor is still running, so every field
        // assigned after this line is still unset at this point.
        B1 = jn3.a(self);
        C1 = new w32(R, su0.L(this.c), B1);
        // D1 and F1 share Q and su0.j0 but differ in m0 versus l0 and in C1 versus E1; G1 joins
        // both with j.
        D1 = new f42<>(Q, su0.j0(this.c), su0.m0(this.c), C1);
        E1 = new a32(R, su0.L(this.c), B1);
        F1 = new f42<>(Q, su0.j0(this.c), su0.l0(this.c), E1);
        G1 = new tm1(D1, F1, j);
        H1 = new d32(R, B1);
        I1 = new y32(y0);
        J1 = new xm1(Q, su0.j0(this.c), H1, I1);
        K1 = hn3.b(new pz(this.e, su0.r0(this.c), su0.f0(this.c)));
        L1 = new m41(su0.p0(this.c));
        lv0.a();
        M1 = hn3.b(new mn1(lv0.a, R, su0.g0(this.c), K1, su0.w0(this.c), su0.a0(this.c), m, L1));
        x40.a();
        N1 = new q32(R, su0.w0(this.c), j, su0.L(this.c), B1, M1, w40.a);
        O1 = new c51(dataSource);
        P1 = new tb1(executorHolder);
        Q1 = new p22(su0.H(this.c), O1, P1);
        // Four renderers keyed by name, with the size matching. S1 wraps the map, and T1 takes S1
        // along with Q, y1, T0, A1 and x1.
        kn3 rendererMapBuilder = ln3.b(4);
        rendererMapBuilder.b("ThirdPartyRenderer", G1);
        rendererMapBuilder.b("RtbRendererRewarded", J1);
        rendererMapBuilder.b("FirstPartyRenderer", N1);
        rendererMapBuilder.b("RecursiveRenderer", Q1);
        R1 = rendererMapBuilder.c();
        S1 = hn3.b(new p11<>(R1));
        xo2.a();
        T1 = new x22<>(Q, y1, T0, A1, su0.z0(this.c), S1, (tn3) sharedFactory, su0.r0(this.c), x1);
        U1 = new y21(timerModule, X);
        xo2.a();
        V1 = hn3.b(new lo1(o, (tn3) sharedFactory));
        // Two single failure listeners, U1 from the timer pair and V1 from o; ta1 turns the set
        // into X1, an argument of h2.
        qn3 failureListenerSetBuilder = rn3.a(2, 0);
        failureListenerSetBuilder.b(U1);
        failureListenerSetBuilder.b(V1);
        W1 = failureListenerSetBuilder.c();
        X1 = hn3.b(new ta1(W1));
        Y1 = jn3.b(versionModule);
        Z1 = new fv1(su0.e0(this.c));
        ct0.a();
        zs0.a();
        // b2 and d2 both reuse this one a2 provider; d2 also adds c2, which is built from R.
        this.a2 = new qw1(su0.e0(this.c), su0.L(this.c), ct0.a, su0.u0(this.c), su0.i0(this.c), su0.c0(this.c), zs0.a);
        xo2.a();
        b2 = new zv1(sharedFactory, Z1, this.a2);
        c2 = new du1(R);
        cp2.a();
        xo2.a();
        d2 = new pt1(bp2.a, sharedFactory, c2, this.a2);
        xo2.a();
        e2 = new ou1(j, d2, sharedFactory, su0.r0(this.c), L);
        // A one-entry provider map holding e2; g2 combines it with sharedFactory and f1.
        mn3 providerMapBuilder = nn3.b(1);
        providerMapBuilder.b(e2);
        f2 = providerMapBuilder.c();
        xo2.a();
        g2 = new mv1(f2, sharedFactory, f1);
        xo2.a();
        // h2 is assigned last among the providers that l() depends on. Every argument here must
        // already be set, including Y1.
        h2 = hn3.b(new q21<>(j1, j, Q, v1, T1, X1, Y1, b2, M0, (tn3) sharedFactory, g2, x1));
        xo2.a();
        // In this class, every provider from here to the end of the constructor is read only by
        // the static accessors, either directly or through o2, K2 and Q2.
        i2 = new tq1(signalModule, v, (tn3) sharedFactory);
        j2 = new cb1(executorHolder);
        k2 = new u21(timerModule, X);
        xo2.a();
        l2 = new rq1(signalModule, v, (tn3) sharedFactory);
        m2 = new kb1(executorHolder);
        nc1.a();
        n2 = hn3.b(mc1.a);
        o2 = new um1(n2);
        p2 = new v21(timerModule, X);
        xo2.a();
        q2 = hn3.b(new ko1(o, (tn3) sharedFactory));
        xo2.a();
        r2 = new yq1(signalModule, v, (tn3) sharedFactory);
        s2 = new jb1(executorHolder);
        t2 = new pb1(executorHolder);
        u2 = new t21(timerModule, X);
        xo2.a();
        v2 = hn3.b(new io1(o, (tn3) sharedFactory));
        xo2.a();
        w2 = new xq1(signalModule, v, (tn3) sharedFactory);
        x2 = new gb1(executorHolder);
        y2 = new vb1(executorHolder);
        z2 = new sb1(executorHolder);
        A2 = hn3.b(new w21(timerModule, X));
        xo2.a();
        B2 = hn3.b(new mo1(o, (tn3) sharedFactory));
        xo2.a();
        C2 = hn3.b(new up1(r, (tn3) sharedFactory, t));
        xo2.a();
        D2 = new uq1(signalModule, v, (tn3) sharedFactory);
        E2 = new lb1(executorHolder);
        F2 = new db1(executorHolder);
        xo2.a();
        G2 = hn3.b(new kx1(Q0, (tn3) sharedFactory));
        xo2.a();
        H2 = new wq1(signalModule, v, (tn3) sharedFactory);
        I2 = new rb1(executorHolder);
        // No single entries and two set entries, H2 and I2; the result J2 becomes K2, which F()
        // returns.
        qn3 combinedSetBuilder = rn3.a(0, 2);
        combinedSetBuilder.a(H2);
        combinedSetBuilder.a(I2);
        J2 = combinedSetBuilder.c();
        K2 = hn3.b(new la1(J2));
        L2 = new eb1(executorHolder);
        M2 = new yb1(executorHolder);
        N2 = new ib1(executorHolder);
        O2 = new nb1(executorHolder);
        // One set entry, O2; the result P2 becomes Q2, which D() returns.
        qn3 singleSetBuilder = rn3.a(0, 1);
        singleSetBuilder.a(O2);
        P2 = singleSetBuilder.c();
        Q2 = hn3.b(new h71(P2));
        R2 = new ub1(executorHolder);
        S2 = new fb1(executorHolder);
    }

    // Pairs the current value of y with the shared executor, which must not be null.
    public static sc1 C(ou0 component) {
        ns1 target = component.y.l();
        a53 executor = zk0.a;
        on3.b(executor);
        return new sc1<>(target, executor);
    }

    @Override
    public final bm2 a() {
        return b51.b(a);
    }

    @Override
    public final ti2 b() {
        return b.c();
    }

    @Override
    public final m51 c() {
        return T0.l();
    }

    @Override
    public final om1 d(b21 adModule, pm1 adConfig) {
        return new lu0(c, self, adModule, adConfig);
    }

    @Override
    public final p21<nm1> l() {
        return h2.l();
    }

    /**
     * From here on, each static accessor returns one field of the given component, unchanged and
     * typed as raw tn3.
     */
    public static tn3 A(ou0 component) {
        return component.A1;
    }

    /**
     * Returns the executor holder itself rather than a provider.
     */
    public static ab1 B(ou0 component) {
        return component.b;
    }

    /**
     * Q2 was built from the one-member set P2 that holds O2.
     */
    public static tn3 D(ou0 component) {
        return component.Q2;
    }

    public static tn3 E(ou0 component) {
        return component.x1;
    }

    /**
     * K2 combines the signal-based set H2 with the executor-based set I2.
     */
    public static tn3 F(ou0 component) {
        return component.K2;
    }

    public static tn3 G(ou0 component) {
        return component.l2;
    }

    public static tn3 H(ou0 component) {
        return component.i2;
    }

    public static tn3 I(ou0 component) {
        return component.D2;
    }

    public static tn3 J(ou0 component) {
        return component.w2;
    }

    public static tn3 K(ou0 component) {
        return component.r2;
    }

    public static tn3 L(ou0 component) {
        return component.u2;
    }

    public static tn3 M(ou0 component) {
        return component.k2;
    }

    public static tn3 N(ou0 component) {
        return component.p2;
    }

    /**
     * A2 is the timer-module provider built from timerModule and X.
     */
    public static tn3 O(ou0 component) {
        return component.A2;
    }

    public static tn3 P(ou0 component) {
        return component.K1;
    }

    public static tn3 Q(ou0 component) {
        return component.o2;
    }

    public static tn3 R(ou0 component) {
        return component.j2;
    }

    public static tn3 S(ou0 component) {
        return component.F2;
    }

    public static tn3 T(ou0 component) {
        return component.L2;
    }

    public static tn3 U(ou0 component) {
        return component.S2;
    }

    /**
     * The Context provider built from cookieModule and the parent module.
     */
    public static tn3 V(ou0 component) {
        return component.e;
    }

    public static tn3 e(ou0 component) {
        return component.v2;
    }

    public static tn3 f(ou0 component) {
        return component.q2;
    }

    public static tn3 g(ou0 component) {
        return component.B2;
    }

    /**
     * R, the provider joining the data source with e.
     */
    public static tn3 h(ou0 component) {
        return component.R;
    }

    public static tn3 i(ou0 component) {
        return component.C2;
    }

    public static tn3 j(ou0 component) {
        return component.x2;
    }

    public static tn3 k(ou0 component) {
        return component.N2;
    }

    public static tn3 n(ou0 component) {
        return component.s2;
    }

    public static tn3 o(ou0 component) {
        return component.m2;
    }

    public static tn3 p(ou0 component) {
        return component.E2;
    }

    public static tn3 q(ou0 component) {
        return component.t2;
    }

    public static tn3 r(ou0 component) {
        return component.z2;
    }

    public static tn3 s(ou0 component) {
        return component.G2;
    }

    public static tn3 t(ou0 component) {
        return component.R2;
    }

    public static tn3 u(ou0 component) {
        return component.y2;
    }

    /**
     * l is shared by m, s, E0 and M0.
     */
    public static tn3 v(ou0 component) {
        return component.l;
    }

    /**
     * k is built from j.
     */
    public static tn3 w(ou0 component) {
        return component.k;
    }

    /**
     * c0 is built from j and is also the only member of d0.
     */
    public static tn3 x(ou0 component) {
        return component.c0;
    }

    /**
     * j, the provider built from the data source.
     */
    public static tn3 y(ou0 component) {
        return component.j;
    }

    /**
     * M2 is built from the executor holder alone.
     */
    public static tn3 z(ou0 component) {
        return component.M2;
    }
}
